/*
 * Builds the video store screen. The route collects the view model's state, starts the screen and
 * the first video load once, and hands the state and the event handler to the content. The content
 * draws a top bar and a pull-to-refresh body, then layers overlays over them in a Box. Each
 * overlay appears only while its state flag or id is set. Every user action goes back as a
 * VideoStoreEvent through the single onEvent callback.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.videostore.event.VideoStoreEvent
import com.valvodor.loyalfanscreator.videostore.viewmodel.VideoStoreViewModel

@Composable
fun VideoStoreRoute(model: VideoStoreViewModel = hiltViewModel()) {
    val state by model.state.collectAsState()
    // LaunchedEffect(Unit) runs once when the route enters composition and not on recomposition,
    // so each of these two calls happens once per visit, in its own coroutine.
    LaunchedEffect(Unit) { model.onScreenStarted() }
    LaunchedEffect(Unit) { model.loadVideos() }
    VideoStoreContent(state, model::handleEvent)
}

@Composable
fun VideoStoreContent(
    state: VideoStoreUiState,
    onEvent: (VideoStoreEvent) -> Unit,
) {
    // With no videos, a running load selects the error view and a finished load selects the empty
    // view. Once any video is present, both are false.
    val showError = state.isLoading && state.videos.isEmpty()
    val showEmpty = !state.isLoading && state.videos.isEmpty()
    val isRefreshing = state.isRefreshing
    // remember keyed on onEvent keeps the same lambda across recompositions until the handler
    // changes. Pull-to-refresh and retry both send Refresh.
    val onRetry = remember(onEvent) { { onEvent(VideoStoreEvent.Refresh) } }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            AppTopBar(
                title = stringResource(R.string.video_store_title),
                modifier = Modifier.zIndex(1f),
                showBack = false,
                showDivider = true,
            ) {
                VideoStoreTopBarActions(onEvent = onEvent)
            }
            RefreshableBox(
                modifier = Modifier.fillMaxSize(),
                isRefreshing = isRefreshing,
                onRefresh = onRetry,
            ) {
                VideoStoreBody(
                    showError = showError,
                    showEmpty = showEmpty,
                    onEvent = onEvent,
                    state = state,
                )
            }
        }
        // Later children of a Box draw on top, so the overlays below appear above the column. The
        // bar counts the videos chosen for the discount.
        if (state.isVideoSelectionEnabled) {
            SelectionBar(
                selectedCount = state.selectedVideosForDiscount.size,
                onEvent = onEvent,
                modifier = Modifier.align(Alignment.BottomCenter),
            )
        }
        if (state.isMoreOptionsVisible) {
            DisplayOptionsSheet(
                options = state.isGridView,
                onEvent = onEvent,
            )
        }
        if (state.isFiltersVisible) {
            FilterSheet(
                filters = state.selectedFilters,
                onEvent = onEvent,
            )
        }
        // The options sheet appears only if the stored id still matches a video in the current
        // list. If that video is gone, nothing is shown.
        state.itemOptionsVideoId?.let { id ->
            state.videos.firstOrNull { it.id == id }?.let { video ->
                VideoOptions(
                    video = video,
                    onEvent = onEvent,
                )
            }
        }
        // Confirming sends Delete with the stored id, and dismissing sends Dismiss.
        state.deleteConfirmationVideoId?.let { id ->
            ConfirmDialog(
                title = stringResource(R.string.video_store_delete_title),
                onDismiss = { onEvent(VideoStoreEvent.Dismiss) },
                confirmText = stringResource(R.string.video_store_delete_confirm),
                dismissText = stringResource(R.string.video_store_delete_cancel),
                onConfirm = { onEvent(VideoStoreEvent.Delete(id)) },
                icon = DialogIcons.delete,
            )
        }
    }
}

@Composable
fun FilterBar(
    state: VideoStoreUiState,
    onEvent: (VideoStoreEvent) -> Unit,
) {
    // Any price or length filter, or the downloadable flag, counts as an active filter.
    val hasFilters = state.selectedFilters.videoPriceFilters.isNotEmpty() ||
        state.selectedFilters.videoLengthFilters.isNotEmpty() ||
        state.selectedFilters.isDownloadable

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalAppColors.current.background)
            .padding(horizontal = 12.dp, vertical = 10.dp),
    ) {
        SearchField(
            query = state.searchInput,
            placeholder = stringResource(R.string.type_your_search_text),
            onValueChange = { onEvent(VideoStoreEvent.Search(it)) },
        )
    }

    // The chip section is added below the search box only while at least one filter is active.
    if (hasFilters) {
        FilterChipSection(
            filters = state.selectedFilters,
            onEvent = onEvent,
            null,
        )
    }
}
