package unnamed

import android.view.LayoutInflater

/** SelectHighlightCoverBinding's inflate method as the function SelectHighlightCoverFragment hands its base. */
object SelectHighlightCoverInflater : (LayoutInflater) -> SelectHighlightCoverBinding {
    override fun invoke(inflater: LayoutInflater): SelectHighlightCoverBinding = SelectHighlightCoverBinding.inflate(inflater)
}
