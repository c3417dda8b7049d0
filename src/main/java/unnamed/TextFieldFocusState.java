/*
 * Three focus states of a text field; getEntries returns an EnumEntries list built once from
 * values() when the enum class loads.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * 焦点枚举
 */
public enum TextFieldFocusState {
    /**
     *获取焦点
     */
    Focused,
    /**
     * 没有获取到焦点,并且焦点没有文本内容
     */
    UnfocusedEmpty,
    /**
     * 没有获取到焦点,但是焦点有文本内容
     */
    UnfocusedNotEmpty;


    @NotNull
    public static kotlin.enums.EnumEntries<TextFieldFocusState> getEntries() {
        return $ENTRIES;
    }

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
