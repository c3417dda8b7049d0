package unnamed

import com.valvodor.loyalfanscreator.storieshighlights.ui.EditHighlightViewModel
import com.valvodor.loyalfanscreator.storieslib.model.EditHighlightBody
import com.valvodor.loyalfanscreator.storieslib.model.LoadStoriesArchiveBody

/**
 * A single function object whose behaviour depends on mode, chosen only by which public
 * constructor is called; the constructors differ only in argument order.
 */
class EditHighlightHandler private constructor(
    val mode: Int,
    val viewModel: EditHighlightViewModel,
    val value: String,
) : (EditHighlightViewState) -> Unit {

    /**
     * Arguments as (viewModel, value) select mode 1, which saves the highlight.
     */
    constructor(viewModel: EditHighlightViewModel, value: String) : this(1, viewModel, value)

    /**
     * Arguments as (value, viewModel) select mode 0, which refreshes the save button.
     */
    constructor(value: String, viewModel: EditHighlightViewModel) : this(0, viewModel, value)

    /**
     * Arguments as (viewModel, mode) select that mode: mode 4 loads the story archive's next page.
     */
    constructor(viewModel: EditHighlightViewModel, mode: Int) : this(mode, viewModel, "")

    // Mode 0 refreshes the save button state, mode 4 loads the archive's next page; any other mode saves the highlight.
    override fun invoke(state: EditHighlightViewState) {
        when (mode) {
            // Nothing is left to load after the archive's last page (-1).
            4 -> if (state.nextPageIndex != -1) {
                viewModel.subscribeWithDefaults(
                    viewModel.storiesRepository.loadArchive(LoadStoriesArchiveBody(20, state.nextPageIndex))
                        .map(VariantHelper.TYPE_ONE)
                        .map(ResponseMapper.storiesMapper),
                    EditHighlightCallbacks(viewModel, 2),
                )
            }
            // Disabled when title, covers and picked stories all equal the view model's values, or
            // when no story is picked or the title is empty.
            0 ->
                state.isSaveButtonEnabled = !(value == viewModel.highlightTitle &&
                    viewModel.selectableStories == state.highlightCoversList &&
                    viewModel.storyItems == state.highlightsSelectedList) &&
                    state.highlightsSelectedList.isNotEmpty() &&
                    value.isNotEmpty()
            else -> {
                val selected = state.highlightCoversList.find { it.isSelected }
                val coverId = selected?.id
                // The highlight keeps the stories picked (highlightsList is the whole archive).
                val storyIds = state.highlightsSelectedList.map { it.id }
                // No request is sent without a selected cover; action 10 is posted instead.
                if (coverId != null) {
                    // Action 9 is posted before the edit request is subscribed.
                    viewModel.updateState(StateActionFunction(9))
                    viewModel.subscribeWithDefaults(
                        viewModel.highlightRepository.dataSource.api
                            .updateHighlight(
                                EditHighlightBody(
                                    coverId,
                                    storyIds,
                                    value,
                                    viewModel.highlightId,
                                ),
                            )
                            .map(VariantHelper.RESULT_MAPPER),
                        EditHighlightCallbacks(viewModel, 1),
                    )
                } else {
                    viewModel.updateState(StateActionFunction(10))
                }
            }
        }
    }
}
