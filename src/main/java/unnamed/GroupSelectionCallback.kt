package unnamed

/**
 * The screen that opens the group picker: told the index of the group picked.
 */
interface GroupSelectionCallback {
    fun onGroupSelected(index: Int)
}
