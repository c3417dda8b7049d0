package unnamed

import com.valvodor.loyalfanscreator.storieslib.model.StoryItemModel

/** The host of HighlightBottomDialogFragment: what its edit, delete and view actions do with the highlight. */
interface HighlightDialogCallback {
    fun onHighlightEditClicked(stories: List<StoryItemModel>, highlightId: String, coverUrl: String, title: String)
    fun onHighlightDeleteClicked(highlightId: String)
    fun onHighlightViewClicked(highlightId: String, coverUrl: String, title: String, stories: List<StoryItemModel>)
}
