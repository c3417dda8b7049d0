/*
 * Describes each button of a chat or go-live user menu as a set of Android resource ids: an icon
 * and a label for the normal and checked states, a background, and padding and margin dimensions.
 * A 0 in any slot means the constant does not use that slot. The first three constants use icons
 * and leave both text ids at 0, while the GO_LIVE_ ones use strings and leave both icons at 0.
 * Callers read these ids only through the getters.
 */
package unnamed;

import com.valvodor.loyalfanscreator.R;

import org.jetbrains.annotations.NotNull;

public enum ChatMenuAction {
    /**
     * Arguments follow the constructor order: image, checked image, text, checked text,
     * background, padding, extra margin, top padding, bottom padding.
     */
    MUTE(R.drawable.ic_mute, R.drawable.ic_unmute, 0, 0, R.drawable.ic_mute_bg, R.dimen.BU4, R.dimen.BU1, 0, 0),
    BLOCK(R.drawable.ic_block, R.drawable.ic_unblock, 0, 0, R.drawable.ic_block_bg, R.dimen.BU4, 0, 0, 0),
    CONV_MENU_OPTIONS(R.drawable.ic_conversation_more_options, R.drawable.ic_conversation_more_options, 0, 0, R.drawable.bg_app_secondary_rectangle, R.dimen.BU4, 0, R.dimen.BU2_2, R.dimen.BU2_1),
    GO_LIVE_BLOCK(0, 0, R.string.go_live_user_block, R.string.go_live_user_unblock, R.drawable.live_red_transparent_rectangle, R.dimen.BU4, 0, 0, 0),
    /**
     * Kick passes the same string for both states, as notes does, so their label stays the same
     * when checked.
     */
    GO_LIVE_KICK(0, 0, R.string.go_live_user_kick, R.string.go_live_user_kick, R.drawable.live_red_transparent_rectangle, R.dimen.BU4, 0, 0, 0),
    GO_LIVE_MUTE(0, 0, R.string.go_live_user_mute, R.string.go_live_user_unmute, R.drawable.live_red_transparent_rectangle, R.dimen.BU4, 0, 0, 0),
    GO_LIVE_NOTES(0, 0, R.string.go_live_user_notes, R.string.go_live_user_notes, R.drawable.live_red_transparent_rectangle, R.dimen.BU4, 0, 0, 0);

    /**
     * Built once from values(), so getEntries returns the same list on each call.
     */
    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int buttonImage;
    private final int checkedButtonImage;
    private final int buttonText;
    private final int checkedButtonText;
    private final int buttonImageBg;
    private final int buttonPadding;
    /**
     * Only MUTE gives a nonzero extra margin.
     */
    private final int extraMargin;
    /**
     * Only CONV_MENU_OPTIONS gives nonzero top and bottom padding.
     */
    private final int buttonPaddingTop;
    private final int buttonPaddingBottom;

    ChatMenuAction(int buttonImage, int checkedButtonImage, int buttonText, int checkedButtonText, int buttonImageBg, int buttonPadding, int extraMargin, int buttonPaddingTop, int buttonPaddingBottom) {
        this.buttonImage = buttonImage;
        this.checkedButtonImage = checkedButtonImage;
        this.buttonText = buttonText;
        this.checkedButtonText = checkedButtonText;
        this.buttonImageBg = buttonImageBg;
        this.buttonPadding = buttonPadding;
        this.extraMargin = extraMargin;
        this.buttonPaddingTop = buttonPaddingTop;
        this.buttonPaddingBottom = buttonPaddingBottom;
    }

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }

    public final int getButtonImage() {
        return this.buttonImage;
    }

    public final int getButtonImageBg() {
        return this.buttonImageBg;
    }

    public final int getButtonPadding() {
        return this.buttonPadding;
    }

    public final int getButtonPaddingBottom() {
        return this.buttonPaddingBottom;
    }

    public final int getButtonPaddingTop() {
        return this.buttonPaddingTop;
    }

    public final int getButtonText() {
        return this.buttonText;
    }

    public final int getCheckedButtonImage() {
        return this.checkedButtonImage;
    }

    public final int getCheckedButtonText() {
        return this.checkedButtonText;
    }

    public final int getExtraMargin() {
        return this.extraMargin;
    }
}
