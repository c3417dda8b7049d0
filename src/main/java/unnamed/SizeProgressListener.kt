package unnamed

/**
 * The text size slider of the story editor: the selected text takes the slider's value.
 */
class SizeProgressListener(val fragment: StoryStyleFragment) : OnProgressChangeListener {

    override fun onProgressChanged(progress: Int) {
        fragment.binding?.storyView?.setTextSize(progress)
    }
}
