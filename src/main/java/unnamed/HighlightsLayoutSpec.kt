package unnamed

import android.view.LayoutInflater

/** HighlightItemBinding's inflate method as the function SelectStoriesForHighlightsFragment hands its base. */
class HighlightsLayoutSpec : (LayoutInflater) -> HighlightItemBinding {
    override fun invoke(inflater: LayoutInflater): HighlightItemBinding = HighlightItemBinding.inflate(inflater)

    companion object {
        @JvmField
        val DEFAULT = HighlightsLayoutSpec()
    }
}
