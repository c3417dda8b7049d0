package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvodor.loyalfanscreator.emojilib.ui.EmojiViewModel

class EmojiPanelController(
    private val fragment: androidx.fragment.app.a,
    private val rootView: RootViewProvider,
    private val viewProvider: EmojiViewFactory,
    private val callback: EmojiPanelListener,
    private val closePanel: () -> Unit,
) : SearchInputListener {

    /**
     * Resolved lazily, the first time the search input changes.
     */
    private val emojiViewModel: EmojiViewModel by lazy {
        ViewModelProvider(fragment)[EmojiViewModel::class.java]
    }

    /**
     * Kept as a field so render can reset the grid's scroll position.
     */
    private val gridLayoutManager: GridLayoutManager by lazy {
        GridLayoutManager(fragment.k2(), 1)
    }

    /**
     * Both are assigned in setUp; calling render before setUp throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var emojisAdapter: ColorAdapter
    private lateinit var categoriesAdapter: ColorAdapter


    fun setUp() {
        emojisAdapter = ColorAdapter(
            fragment.D1(),
            { emoji -> callback.onEmojiClicked(emoji) },
            6
        )
        viewProvider.emojisRecyclerView(rootView).run {
            layoutManager = gridLayoutManager
            adapter = emojisAdapter
        }

        categoriesAdapter = ColorAdapter(
            fragment.D1(),
            { category -> callback.onCategoryClicked(category) },
            5
        )
        viewProvider.categoriesRecyclerView(rootView).run {
            layoutManager = fragment.k2()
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
            .setSearchInputChangedListener(this)
    }

    fun render(
        emojiListState: EmojiListState,
    ) = with(emojiListState) {
        // Scrolls back to the first row once the list is submitted, so each new result set starts
        // at the top.
        emojisAdapter.submitListWithCallback(emojisPerCategoryRow) {
            gridLayoutManager.scrollToPosition(0)
        }
        // No scroll reset for categories, so the row keeps its horizontal position.
        categoriesAdapter.submitList(categories)
    }

    override fun onSearchInputChanged(query: String) {
        // An empty query restores the default emojis instead of searching for an empty string.
        when (query.length) {
            0 -> {
                emojiViewModel.execute { emojiViewModel.setEmojisToDefault() }
            }

            else -> {
                emojiViewModel.execute { emojiViewModel.searchEmoji(query = query) }
            }
        }
    }

    override fun onSearchInputCleared() {

    }

    override fun onSearchInputSubmitted() {

    }
}
