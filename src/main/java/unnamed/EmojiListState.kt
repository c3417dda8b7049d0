package unnamed

import com.valvodor.loyalfanscreator.emojilib.model.DisplayableCategory
import com.valvodor.loyalfanscreator.emojilib.model.DisplayableEmojiData

/**
 * The emoji picker's state: every emoji under its category header, the category tabs, the search
 * result (empty when no search runs) and a category position waiting to be scrolled to.
 */
class EmojiListState(
    var emojis: List<DisplayableEmojiData>,
    var categories: List<DisplayableCategory>,
    var filteredEmojis: List<DisplayableEmojiData>,
    val pendingScrollPosition: ObservableValue<Int?>,
) {
    /** The rows the grid shows: the search result while there is one, else every emoji. */
    val emojisPerCategoryRow: List<DisplayableEmojiData>
        get() = filteredEmojis.ifEmpty { emojis }
}
