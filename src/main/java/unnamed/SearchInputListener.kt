package unnamed

/**
 * Told the text of a search field once the user stops typing (an empty text when it is cleared),
 * and told when the field's close icon is tapped.
 */
fun interface SearchInputListener {
    fun onQueryChanged(query: String)

    fun onSearchClosed() {}
}
