/*
 * Renders the audio details screen from one AudioDetailsUiState and sends every user interaction
 * back as an AudioDetailsEvent through a single onAction callback. AudioDetailsScreen collects the
 * view model's state, asks it to load once, and passes the state and handleEvent to
 * AudioDetailsContent. AudioDetailsContent picks one body (skeleton, error text, comments, or the
 * refreshable details list). It overlays player controls when a track URL is set and adds sheets
 * and confirmation dialogs driven by state flags. PriceSection builds a gradient header from the
 * cover color string and the palette's primary color.
 */
package unnamed

import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.audiostoredetails.event.AudioDetailsEvent
import com.valvodor.loyalfanscreator.audiostoredetails.viewmodel.AudioDetailsComposeViewModel

/**
 * Everything shown comes from state. The only objects remembered here are the list state, the
 * comment input, and one scroll state shared by the body and the player controls.
 */
@Composable
fun AudioDetailsContent(
    state: AudioDetailsUiState,
    onAction: (AudioDetailsEvent) -> Unit
) {
    val listState = rememberDetailsListState()
    // Remembered without keys, so typed comment text outlives recompositions and switches between
    // the comments view and the list while this composable stays in composition.
    val commentInput = remember { CommentInputState() }
    // The same instance is attached to whichever body is shown and also handed to PlayerControls,
    // so both work with one scroll object.
    val scrollState = remember { ContentScrollState() }
    // An error is inferred only from a non-null message, so an empty message still counts as an
    // error.
    val isError = state.errorMessage != null

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.background)
        ) {
            // The overflow menu is hidden while comments are shown. Back and menu taps are only
            // forwarded as events.
            ScreenContent(
                title = state.title,
                showMenu = !state.showComments,
                onBack = { onAction(AudioDetailsEvent.BACK) },
                onMenu = { onAction(AudioDetailsEvent.SHOW_MORE_OPTIONS) }
            )

            // Branch order sets precedence: loading beats error, and error beats showComments. For
            // example, isLoading true with an errorMessage set still shows the skeleton.
            // weight(1f) makes each body take the space left below the header.
            when {
                state.isLoading -> {
                    AudioDetailsSkeleton(modifier = Modifier.fillMaxWidth().weight(1f))
                }
                isError -> {
                    Box(
                        modifier = Modifier.fillMaxSize().weight(1f),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = stringResource(R.string.audio_details_error),
                            color = AppTheme.colors.error,
                            style = AppTheme.typography.body
                        )
                    }
                }
                state.showComments -> {
                    // onSend forwards the comment with the current audioId and clears the input
                    // immediately, without waiting for any result from the view model.
                    CommentsSheet(
                        audioId = state.audioId,
                        modifier = Modifier.weight(1f).contentScroll(scrollState),
                        inputState = commentInput,
                        onSend = { comment ->
                            onAction(AudioDetailsEvent.SendComment(state.audioId, comment))
                            commentInput.clear()
                        },
                        onCommentSelected = { onAction(AudioDetailsEvent.CommentSelected(it)) },
                        expanded = true
                    )
                }
                else -> {
                    // The refreshing flag comes straight from state, and onRefresh only emits
                    // REFRESH. The list itself receives the same state and onAction.
                    AudioStoreRow(
                        modifier = Modifier.fillMaxWidth().weight(1f).contentScroll(scrollState),
                        isRefreshing = state.isRefreshing,
                        onRefresh = { onAction(AudioDetailsEvent.REFRESH) }
                    ) {
                        AudioDetailsList(listState, state, onAction)
                    }
                }
            }
        }

        // Drawn inside the Box after the Column, so it sits over the body at the bottom. It
        // appears whenever any track URL is set, even for another audio.
        if (state.currentAudioUrl != null) {
            // isPlaying needs both active playback and a matching id. For example, isAudioPlaying
            // true with currentAudioId 7 and audioId 9 shows as not playing.
            PlayerControls(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                isPlaying = state.isAudioPlaying && state.currentAudioId == state.audioId,
                isMuted = state.isMuted,
                progress = state.currentProgress,
                totalDuration = state.totalDuration,
                hasPrevious = state.hasPrevious,
                hasNext = state.hasNext,
                accentColor = AppTheme.colors.primary,
                iconColor = AppTheme.colors.onBackground,
                trackColor = AppTheme.colors.surface,
                progressColor = AppTheme.colors.tertiary,
                textStyle = AppTheme.typography.title,
                secondaryTextColor = AppTheme.colors.secondary,
                textColor = AppTheme.colors.onBackground,
                backgroundColor = AppTheme.colors.background,
                scrollState = scrollState,
                onPlayPause = { onAction(AudioDetailsEvent.TogglePlayback(state.audioId)) },
                onSeek = { onAction(AudioDetailsEvent.SeekTo(it)) },
                onPrevious = { onAction(AudioDetailsEvent.PREVIOUS) },
                onNext = { onAction(AudioDetailsEvent.NEXT) },
                onToggleMute = { onAction(AudioDetailsEvent.TOGGLE_MUTE) },
                onClose = { onAction(AudioDetailsEvent.CLOSE_PLAYER) }
            )
        }
    }

    // Sheets and dialogs are emitted after the Box, each gated by its own flag independently of
    // the body branch above.
    if (state.showReactionsBottomSheet) {
        ReactionsSheet(
            audioId = state.audioId,
            onDismiss = { onAction(AudioDetailsEvent.DISMISS_REACTIONS) }
        )
    }

    if (state.isMoreOptionsVisible) {
        MoreOptions(
            audio = state.audioDetails,
            tagsVisible = state.tagsReleaseFormsVisible,
            onAction = onAction
        )
    }

    if (state.showDeleteConfirmation) {
        // Confirm text is uppercased with Locale.ROOT so the casing does not depend on the device
        // locale.
        ConfirmDialog(
            title = stringResource(R.string.audio_details_delete_title),
            onConfirm = { onAction(AudioDetailsEvent.DELETE) },
            confirmText = stringResource(R.string.audio_details_delete).uppercase(java.util.Locale.ROOT),
            cancelText = stringResource(R.string.audio_details_cancel),
            onCancel = { onAction(AudioDetailsEvent.CANCEL_DELETE) },
            icon = { DeleteDialogIcon() }
        )
    }

    if (state.showPostNowConfirmation) {
        ConfirmDialog(
            title = stringResource(R.string.audio_details_post_now_title),
            onConfirm = { onAction(AudioDetailsEvent.POST_NOW) },
            confirmText = stringResource(R.string.audio_details_yes),
            cancelText = stringResource(R.string.audio_details_no),
            onCancel = { onAction(AudioDetailsEvent.CANCEL_POST_NOW) },
            icon = { PostNowDialogIcon() }
        )
    }
}

/**
 * Header whose background blends the audio's cover color into the palette's primary color.
 * BoxContent and OwnerRow are fed directly from state.
 */
@Composable
fun PriceSection(
    state: AudioDetailsUiState,
    onClick: () -> Unit
) {
    val brandColor = LocalAppPalette.current.primaryColor
    val audioColor = LocalAppPalette.current.backgroundColor
    val audioCoverColorString = state.coverColor
    // Recomputed only when the cover string changes. Text up to the first '#' is dropped and one
    // '#' is re-added, so 'ff8800' and '#ff8800' parse the same. If parsing throws, the palette
    // background color stays.
    val containerColor = remember(audioCoverColorString) {
        var color = audioColor
        if (audioCoverColorString != null) {
            try {
                color = ComposeColor(Color.parseColor("#" + audioCoverColorString.substringAfter("#")))
            } catch (e: Exception) {
                // an unparsable cover color keeps the fallback
            }
        }
        color
    }
    // Cached per color pair, so the brush is rebuilt only when either end of the gradient changes.
    val gradientBrush = remember(containerColor, brandColor) {
        Brush.linearGradient(
            colors = listOf(containerColor, brandColor)
        )
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(gradientBrush)
            .padding(top = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Price goes through a format string resource with state.price as its argument. isSelected
        // uses the same playing-and-same-id rule as the player controls.
        BoxContent(
            modifier = null,
            audioCover = state.audioCover,
            price = stringResource(R.string.price_format, state.price),
            duration = state.duration,
            isNew = state.isNew,
            isDownloadable = state.isDownloadable,
            onClick = onClick,
            isSelected = state.isAudioPlaying && state.currentAudioId == state.audioId
        )
        OwnerRow(
            modifier = null,
            ownerName = state.ownerName,
            ownerSlug = state.ownerSlug,
            ownerAvatar = state.ownerAvatar,
            createdAt = state.createdAt,
            title = state.title,
            content = state.content,
            originalContent = state.originalContent,
            hashtags = state.hashtags
        )
    }
}

@Composable
fun AudioDetailsScreen(
    viewModel: AudioDetailsComposeViewModel
) {
    // Each new value emitted by the view model's state triggers recomposition with the latest
    // state.
    val uiState by viewModel.uiState.collectAsState()
    // Keyed on Unit, so load runs once when the screen enters composition, and again only if it
    // leaves and re-enters.
    LaunchedEffect(Unit) {
        viewModel.load()
    }
    AudioDetailsContent(
        state = uiState,
        onAction = viewModel::handleEvent
    )
}
