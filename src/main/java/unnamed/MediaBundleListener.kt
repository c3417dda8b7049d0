package unnamed

/** The conversation media grid's host: a medium's tile was tapped. */
interface MediaBundleListener {
    fun showMedia(item: MediaBundleItem)
}
