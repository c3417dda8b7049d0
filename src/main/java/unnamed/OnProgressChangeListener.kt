package unnamed

/**
 * Told the new progress of a story text size slider while it is dragged.
 */
fun interface OnProgressChangeListener {
    fun onProgressChanged(progress: Int)
}
