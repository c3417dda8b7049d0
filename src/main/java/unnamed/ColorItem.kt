package unnamed

/**
 * A row of the earnings summary as ItemBinder row 4 shows it: the income type (title), its amount
 * (subtitle), the row's colour and the text's colour and style.
 */
data class ColorItem(
    val title: String,
    val subtitle: String,
    val color: Int,
    val textColor: Int,
    val textStyle: Int,
)
