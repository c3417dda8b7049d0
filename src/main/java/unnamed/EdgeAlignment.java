/*
 * Nine alignment values: all edges, the four edges and the four corners. getEntries returns them
 * as a cached list in declaration order.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public enum EdgeAlignment {
    ALL,
    TOP,
    BOTTOM,
    LEFT,
    RIGHT,
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT;
    
    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }
}
