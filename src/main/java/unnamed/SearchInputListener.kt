package unnamed

/** Told the text of a search field once the user stops typing (an empty text when it is cleared). */
fun interface SearchInputListener {
    fun onQueryChanged(query: String)
}
