/*
 * A color circle list row with a selection flag and a click callback.
 */
package unnamed

data class ThemeColorItem(
    override val id: String,
    val isSelected: Boolean,
    val circleColor: Int,
    val callback: () -> Unit
) : ListItem(id) {
    companion object {
        /**
         * Builds a new item with the same id, color and callback, changing only isSelected.
         */
        fun withSelected(item: ThemeColorItem, isSelected: Boolean) =
            ThemeColorItem(item.id, isSelected, item.circleColor, item.callback)
    }
}
