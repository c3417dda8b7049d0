/*
 * Wires up an emoji picker panel. setUp builds two adapters, an emoji grid and a horizontal
 * category strip, sends their clicks to the optional listener, and registers itself with the
 * search input. render pushes a state's emoji rows and categories into those adapters. Query
 * changes go to the fragment-scoped EmojiViewModel: an empty query restores the default emojis and
 * any other text runs a search. setUp must run before render, because both adapters are lateinit
 * and are only assigned there.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvodor.loyalfanscreator.emojilib.model.DisplayableCategory
import com.valvodor.loyalfanscreator.emojilib.model.DisplayableEmojiData
import com.valvodor.loyalfanscreator.emojilib.ui.EmojiViewModel

class EmojiPanelController(
    private val fragment: androidx.fragment.app.Fragment,
    private val rootView: RootViewProvider,
    private val viewProvider: EmojiViewFactory,
    private val callback: EmojiPanelListener?,
    private val closePanel: () -> Any?,
) : SearchInputListener {

    /**
     * Scoped to the fragment, so every ViewModelProvider(fragment) lookup of this class gets the
     * same instance.
     */
    private val emojiViewModel: EmojiViewModel by lazy {
        ViewModelProvider(fragment)[EmojiViewModel::class.java]
    }

    /**
     * With a span count of 1, each adapter item takes a full row, which fits a list of emojis per
     * category row.
     */
    private val gridLayoutManager: GridLayoutManager by lazy {
        GridLayoutManager(fragment.requireContext(), 1)
    }

    private lateinit var emojisAdapter: ColorAdapter
    private lateinit var categoriesAdapter: ColorAdapter


    fun setUp() {
        // Clicks are forwarded with a safe call, so a null callback makes emoji and category
        // clicks do nothing.
        emojisAdapter = ColorAdapter(
            fragment.requireActivity(),
            { emoji: DisplayableEmojiData.DisplayableEmoji -> callback?.onEmojiClicked(emoji) },
            6
        )
        viewProvider.emojisRecyclerView(rootView).run {
            layoutManager = gridLayoutManager
            adapter = emojisAdapter
        }

        categoriesAdapter = ColorAdapter(
            fragment.requireActivity(),
            { category: DisplayableCategory -> callback?.onCategoryClicked(category) },
            5
        )
        viewProvider.categoriesRecyclerView(rootView).run {
            layoutManager = fragment.requireContext()
                .let { horizontalLayoutManager ->
                    LinearLayoutManager(
                        horizontalLayoutManager,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                }
            adapter = categoriesAdapter
        }

        viewProvider.searchInputView(rootView)
            .searchInputChangedListener = this
    }

    fun render(
        emojiListState: EmojiListState,
    ) = with(emojiListState) {
        // The scroll to position 0 is passed as the callback with the new list, so a fresh search
        // or reset shows its first row.
        emojisAdapter.submitList(emojisPerCategoryRow) {
            gridLayoutManager.scrollToPosition(0)
        }
        categoriesAdapter.submitList(categories)
    }

    override fun onQueryChanged(query: String) {
        when (query.length) {
            0 -> {
                emojiViewModel.observeViewState { emojiViewModel.setEmojisToDefault() }
            }

            else -> {
                emojiViewModel.observeViewState { emojiViewModel.searchEmoji(query = query) }
            }
        }
    }

    override fun onSearchClosed() {

    }

    fun onSearchInputSubmitted() {

    }
}
