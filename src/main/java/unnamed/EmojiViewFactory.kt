package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.commonui.ui.view.LFSearchView

/**
 * Finds the emoji picker's views in its binding for EmojiPanelController: the emoji list, the
 * category tabs and the search field.
 */
interface EmojiViewFactory {
    fun emojisRecyclerView(root: RootViewProvider): RecyclerView

    fun categoriesRecyclerView(root: RootViewProvider): RecyclerView

    fun searchInputView(root: RootViewProvider): LFSearchView
}
