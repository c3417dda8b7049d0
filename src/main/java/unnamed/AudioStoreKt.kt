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
import androidx.hilt.navigation.compose.hiltViewModel
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.audiostore.viewmodel.AudioStoreComposeViewModel

/**
 * Root content composable for the Audio Store screen.
 *
 * Renders the audio store UI, an optional bottom player control panel,
 * and an optional more-options panel based on [state].
 * Forwards all UI events to [onAction].
 *
 * @param state Current UI state driving rendering decisions.
 * @param onAction Event handler for user interactions.
 */
@Composable
fun AudioStoreContent(state: AudioStoreState, onAction: (AudioStoreEvent) -> Unit) {
    // Shared between the list (source) and the player controls drawn over it
    val backdropState = remember { BackdropState() }
    // Recomputed only when the current id or the list changes. It is -1 when no item has the
    // current id, which turns both skip buttons off below.
    val currentIndex = remember(state.currentAudioId, state.audioItems) {
        state.audioItems.indexOfFirst { it.id == state.currentAudioId }
    }

    // Children of the Box draw in order, so the player controls and then the more-options panel
    // sit on top of the list.
    Box(
        modifier = Modifier.fillMaxSize().background(appColors().background)
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            AppTopBar(
                stringResource(id = R.string.audio_store_title),
                Modifier.fillMaxWidth(1f),
                { onAction(AudioStoreEvent.Back) },
                true,
                true
            ) {
                AudioStoreTopBarActions(onAction)
            }

            // The list is marked as the backdrop source, so the player controls can draw from what
            // sits behind them through the shared backdropState.
            RefreshableBox(
                modifier = Modifier.fillMaxSize().backdropSource(backdropState),
                isRefreshing = state.isRefreshing,
                onRefresh = { onAction(AudioStoreEvent.Refresh) }
            ) {
                AudioStoreList(state, onAction)
            }
        }

        // The player appears only while there is an audio URL, even if no list item matches it.
        if (state.currentAudioUrl != null) {
            val hasPrevious = currentIndex > 0
            // With 3 items, indices 0 and 1 have a next item and 2 does not. With an empty list
            // the range is 0..<-1, which is empty.
            val hasNext = currentIndex in 0..<state.audioItems.size - 1 // currentIndex is -1 when the current audio isn't in the list
            PlayerControls(
                modifier = Modifier.align(Alignment.BottomCenter).padding(
                    start = 12.dp,
                    end = 12.dp,
                    bottom = 12.dp
                ),
                isPlaying = state.isAudioPlaying,
                isMuted = state.isMuted,
                position = state.playbackPosition,
                duration = state.playbackDuration,
                hasPrevious = hasPrevious,
                hasNext = hasNext,
                containerColor = appColors().primary,
                titleColor = appColors().textPrimary,
                subtitleColor = appColors().textSecondary,
                trackColor = appColors().surface,
                textStyle = appTypography().body,
                progressColor = appColors().secondary,
                iconColor = appColors().textPrimary,
                accentColor = appColors().accent,
                backdropState = backdropState,
                onPlayPause = {
                    onAction(if (state.isAudioPlaying) AudioStoreEvent.Pause else AudioStoreEvent.Play)
                },
                onSeek = { position -> onAction(AudioStoreEvent.SeekTo(position)) },
                onPrevious = { onAction(AudioStoreEvent.Previous) },
                onNext = { onAction(AudioStoreEvent.Next) },
                onToggleMute = { onAction(AudioStoreEvent.ToggleMute) },
                onClose = { onAction(AudioStoreEvent.ClosePlayer) }
            )
        }

        // Drawn last, so it overlays both the list and the player.
        if (state.isMoreOptionsVisible) {
            MoreOptions(
                state.searchInput, onAction
            )
        }
    }
}

/**
 * Entry-point composable for the Audio Store screen.
 *
 * Collects the state of the [AudioStoreComposeViewModel], triggers
 * [AudioStoreComposeViewModel.onFirstLoad] on first launch, and delegates
 * rendering to [AudioStoreContent].
 *
 * @param viewModel View model driving the screen; resolved through Hilt by default.
 */
@Composable
fun AudioStoreScreen(
    viewModel: AudioStoreComposeViewModel = hiltViewModel(),
) {
    // Each new state from the view model recomposes the screen.
    val state by viewModel.state.collectAsState()

    // The Unit key runs this once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.onFirstLoad()
    }

    AudioStoreContent(state, viewModel::handleEvent)
}
