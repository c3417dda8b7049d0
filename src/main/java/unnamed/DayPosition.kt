package unnamed

/**
 * Where a day of a month grid lies: before the month (InDate), in it (MonthDate) or after it
 * (OutDate).
 */
enum class DayPosition {
    InDate,
    MonthDate,
    OutDate,
}
