/*
 * Builds callbacks that write a new HostCamJamViewState through GoLiveViewModel.updateCamJamState.
 * One merges a fetched creators page and the other appends a single viewer, and both copy the
 * state captured when the callback was made.
 */
package unnamed

import com.valvodor.loyalfanscreator.goliveskeleton.model.CamJamCreatorsResult
import com.valvodor.loyalfanscreator.goliveskeleton.ui.viewmodel.GoLiveViewModel

/**
 * The returned lambda keeps the existing allModels in order and appends only fetched creators
 * whose id is not yet present. The next index becomes nextPage only if the list is non-empty and
 * nextPage grows: current 2 with nextPage 3 gives 3, and nextPage 2 gives -1.
 */
internal fun GoLiveStateUpdater(
    state: HostCamJamViewState,
    viewModel: GoLiveViewModel
): (CamJamCreatorsResult) -> Unit = { creatorsResult ->
    val nextPageIndex = state.creatorsNextPageIndex
    val uCreators = creatorsResult.creators.map { fetchedCreator ->
        state.allModels.find { fetchedCreator.id == it.id } ?: fetchedCreator
    }
    val creators = ArrayList(state.allModels + uCreators.filterNot { u -> state.allModels.any { it.id == u.id } })
    viewModel.updateCamJamState(newState = state.copy(
        allModels = creators,
        creatorsNextPageIndex = if (creators.isNotEmpty() && creatorsResult.nextPage > nextPageIndex)
            creatorsResult.nextPage
        else
            -1
    ))
}

internal fun GoLiveCreatorAdder(
    state: HostCamJamViewState,
    viewModel: GoLiveViewModel
): (CamJamViewer) -> Unit = { vtubeModel ->
    viewModel.updateCamJamState(
        newState = state.copy(
            allModels = state.allModels.toMutableList().apply {
                // The viewer is appended at the end without an id check.
                add(element = vtubeModel)
            }
        )
    )
}
