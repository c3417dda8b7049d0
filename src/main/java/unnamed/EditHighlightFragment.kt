/*
 * Shows an editor for one highlight, with a title field and its counter, two three-column grids
 * for covers and archived stories, tabs that switch between the grids, and a save button. The view
 * model's cover and story streams both feed bindState, and only between onStart and onStop.
 * bindState redraws the grids, the visible tab and the save button from each state. Each edit,
 * whether typing, adding or removing a post, or choosing a cover, first runs its own action and
 * then EditHighlightHandler with the current title. A back press while save is enabled asks before
 * discarding.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.storieshighlights.ui.EditHighlightViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditHighlightFragment : HiltBaseFragment7<EditHighlightBinding, EditHighlightViewState>(EditHighlightBinding::inflate),
    ConfirmationDialogListener,
    PostCallbacks,
    CoverSelectionListener,
    BackPressHandler {

    // BindingFragment's view model, as the editor's own type.
    private val highlightViewModel: EditHighlightViewModel
        get() = viewModel as EditHighlightViewModel

    /**
     * Set in onBindingCreated; bindState uses both adapters without a check, so a state that
     * arrives before the view is built would throw on the lateinit access.
     */
    private lateinit var highlightCoversAdapter: ColorAdapter

    private lateinit var storiesArchiveAdapter: ColorAdapter

    /**
     * The only write shown is the reset to false at the end of bindState.
     */
    var pendingBind = false

    override fun onBackPressed(): Boolean {
        // An enabled save button stands for unsaved edits. Returning true keeps the press here
        // while the dialog asks, and false leaves it to the caller.
        return if (binding?.saveButton?.isEnabled == true) {
            showDiscardDialog()
            true
        } else {
            false
        }
    }

    override fun onStart() {
        super.onStart()
        // Both observers use the fragment as owner and go through the same bindState. The binding
        // check drops states that arrive while no view exists.
        highlightViewModel.coverState.observe(this) { coverState ->
            binding?.let { bindState(it, coverState) }
        }
        highlightViewModel.storiesState.observe(this) { storyState ->
            binding?.let { bindState(it, storyState) }
        }
    }

    override fun onStop() {
        super.onStop()
        // Removing both observers here pairs with adding them in onStart, so a restart never
        // stacks a second observer on either stream.
        highlightViewModel.coverState.removeObservers(this)
        highlightViewModel.storiesState.removeObservers(this)
    }

    override fun onConfirmed(action: ConfirmAction) {
        when (action) {
            ConfirmAction.DISCARD -> {
                // The button is disabled and hasChanges cleared before back is dispatched. If that
                // press reaches onBackPressed, it then finds save disabled and falls through
                // instead of opening the dialog again.
                binding?.saveButton?.isEnabled = false
                highlightViewModel.hasChanges.subject.onNext(BooleanValue(false))
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            else -> Unit
        }
    }

    /**
     * The view model is keyed to this fragment's own viewModelStore, so it lives as long as the
     * fragment does.
     */
    override fun createViewModel(): BaseViewModel<EditHighlightViewState> =
        ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[EditHighlightViewModel::class]

    override fun bindState(binding: EditHighlightBinding, state: EditHighlightViewState) {
        val highlightStoriesListView = binding.stories
        val saveButton = binding.saveButton

        // Both lists are resubmitted on every state, whichever stream sent it.
        highlightCoversAdapter.submitList(state.highlightCoversList)
        storiesArchiveAdapter.submitList(state.highlightsList)

        // Only index 0 shows the covers; every other index shows the stories.
        when (state.tabSelectedIndex) {
            0 -> {
                binding.covers.visibility = View.VISIBLE
                highlightStoriesListView.visibility = View.GONE
            }
            else -> {
                binding.covers.visibility = View.GONE
                highlightStoriesListView.visibility = View.VISIBLE
            }
        }

        saveButton.setLoading(state.isSaveButtonLoading)
        saveButton.isEnabled = state.isSaveButtonEnabled
        // The text colour follows the same flag as isEnabled, so a disabled button also looks
        // inactive.
        saveButton.setButtonTextColor(if (state.isSaveButtonEnabled) R.color.app_text_color_over_primary else R.color.app_generic_inactive_icon_tint_color)
        pendingBind = false
    }

    override fun onBindingCreated(binding: EditHighlightBinding, savedInstanceState: Bundle?) {
        // When the argument is missing, the title is empty and the counter shows 0.
        val title = arguments?.getString("highlightTitle.key") ?: ""

        // The text is set before the doAfterTextChanged listener below is attached, so this first
        // value does not run EditHighlightHandler.
        this.binding?.titleInput?.setText(title)
        // This is called directly because the text listener that would update the counter is not
        // attached yet.
        updateTitleCounter(title)

        with(binding) {
            highlightCoversAdapter = ColorAdapter(layoutInflater, this@EditHighlightFragment, 14)
            covers.apply {
                layoutManager = GridLayoutManager(requireContext(), 3)
                adapter = highlightCoversAdapter
            }

            storiesArchiveAdapter = ColorAdapter(layoutInflater, this@EditHighlightFragment, 15)
            stories.apply {
                layoutManager = GridLayoutManager(requireContext(), 3)
                adapter = storiesArchiveAdapter
                // The layout manager was assigned just above, so the non-null assertion holds
                // here.
                addOnScrollListener(PagingScrollListener(this@EditHighlightFragment, layoutManager!!))
            }

            // Tab 0 shows the covers, tab 1 the stories; a repeated selection of the tab shown changes nothing.
            tabLayout.addListener { position ->
                if ((viewModel.viewState as EditHighlightViewState).tabSelectedIndex != position) {
                    // The tab index is changed by mutating the current state inside updateState.
                    viewModel.updateState { (it as EditHighlightViewState).tabSelectedIndex = position }
                }
            }

            // A pull loads the story archive again.
            scrollRefresh.setOnRefreshListener {
                highlightViewModel.reload()
            }

            // Every change updates the counter and runs EditHighlightHandler with the new text.
            // For example, typing "Trip" shows 4 and sends "Trip".
            this@EditHighlightFragment.binding?.titleInput?.doAfterTextChanged { t ->
                updateTitleCounter(t.toString())
                highlightViewModel.execute(EditHighlightHandler(t.toString(), highlightViewModel))
            }

            /* comes in with CoverEvent and ItemSelectedSetterEvent (left out: they stand in no file, nor an emit on the highlight's view model to take them, and nothing says what it does with them; the save button, saveButton, saves the highlight)
            saveButton2.setOnClickListener {
                saveButton2.isChecked = true
                highlightCoversAdapter.currentList.forEachIndexed { index, highlightCover ->
                    if (highlightCover.isSelected) {
                        viewModel.emit(CoverEvent.SelectCoverEvent(highlightCover))
                        viewModel.emit(ItemSelectedSetterEvent(highlightCover))
                    } else {
                        viewModel.emit(CoverEvent.DeselectCoverEvent(index))
                        viewModel.emit(ItemSelectedSetterEvent(highlightCover))
                    }
                }
            }
            */

            // Saves the highlight under the title typed.
            saveButton.setOnClickListener(ClickDispatcher3(this@EditHighlightFragment, 18))

            // Swallows clicks on this view.
            closeButton.setOnClickListener { }
        }
    }

    private fun updateTitleCounter(t: String) {
        // The format gets the title's length, so "abc" fills in 3.
        this.binding?.titleCounter?.text = String.format(
            getString(R.string.highlight_title_chars_left),
            t.length
        )
    }

    /**
     * No negative text is given, so the dialog gets null for its second button.
     */
    private fun showDiscardDialog() {
        val message = getString(R.string.discard_edit_highlight_message)
        val title = getString(R.string.confirmation_required_text)
        val positive = getString(R.string.discard_text)
        // Shown from this fragment's own manager, so the dialog finds this screen as its listener.
        ConfirmationDialogFragment.newInstance(
            title,
            message,
            ConfirmAction.DISCARD,
            positiveText = positive,
            negativeText = null
        ).show(childFragmentManager, "ConfirmationMessageDialogFragment")
    }

    override fun onPostAdded(item: HighlightToAddItem) {
        // The 1 here and the 0 in onPostRemoved are the only difference between adding and
        // removing a post. In both, the title is then sent again so the handler works with the
        // current text.
        highlightViewModel.execute(TrackListUpdater(item, 1))
        highlightViewModel.execute(EditHighlightHandler(binding?.titleInput?.text.toString(), highlightViewModel))
    }

    override fun onPostRemoved(item: HighlightToAddItem) {
        highlightViewModel.execute(TrackListUpdater(item, 0))
        highlightViewModel.execute(EditHighlightHandler(binding?.titleInput?.text.toString(), highlightViewModel))
    }

    override fun onCoverSelected(cover: String) {
        // After the cover is passed on, the title is sent again, as with posts.
        highlightViewModel.execute(ComparatorSelectionFunction(cover, 8))
        highlightViewModel.execute(EditHighlightHandler(binding?.titleInput?.text.toString(), highlightViewModel))
    }
}
