package unnamed

/** The timeline's content tabs (posts, photos, videos ...). */
interface ContentSortCallbacks {
    fun onSortChanged(selectedItemIndex: ContentTab)
}
