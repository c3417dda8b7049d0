package unnamed

/** The screen that holds the cover picker (AddHighlightFragment): told when the new highlight is saved. */
interface SelectHighlightCoverCallback {
    fun onHighlightCreated()
}
