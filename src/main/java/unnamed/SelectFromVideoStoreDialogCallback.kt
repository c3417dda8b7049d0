package unnamed

/** Told the video picked in the add-on picker (SelectFromVideoStoreDialogFragment) by the screen that opened it. */
interface SelectFromVideoStoreDialogCallback {
    fun onVideoStoreSelected(videoStore: VideoStore)
}
