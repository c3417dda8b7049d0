/*
 * Maps each DayPosition ordinal to a fixed case number for switch statements: InDate 1, MonthDate
 * 2, OutDate 3. Any ordinal that is not mapped stays 0.
 */
package unnamed;

public abstract class DateFilterSwitchMap {
    public static final int[] $SwitchMap$unnamed$DayPosition;

    static {
        int[] map = new int[DayPosition.values().length];
        // Each entry has its own guard, so a constant missing at run time skips only that entry
        // and leaves the others set.
        try {
            map[DayPosition.InDate.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[DayPosition.MonthDate.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[DayPosition.OutDate.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$DayPosition = map;
    }
}
