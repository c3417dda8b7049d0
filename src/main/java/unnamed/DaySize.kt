package unnamed

/**
 * How the day cells of the calendar are sized. Square: a seventh of the width, as tall as wide.
 * Rectangle: a seventh of the width, the weeks share the height. SeventhWidth: a seventh of the
 * width, the height of the day layout. FreeForm: the size of the day layout.
 */
enum class DaySize(val parentDecidesWidth: Boolean, val parentDecidesHeight: Boolean) {
    Square(true, false),
    Rectangle(true, true),
    SeventhWidth(true, false),
    FreeForm(false, false),
}
