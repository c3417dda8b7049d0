/*
 * Shows one audio of the store from the view model's uiState and turns every tap into an
 * AudioDetailsAction passed to handleAction; the composable decides nothing itself beyond what to
 * draw. Loading starts once, when the route first enters composition. Under the toolbar exactly
 * one of a spinner, an error with retry, or the audio's body is drawn. The post-now and delete
 * dialogs sit outside that choice and depend only on their own state flags. The only local state
 * is the scroll position and the parsed description.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.audiostoredetails.viewmodel.AudioDetailsComposeViewModel

/**
 * An audio of the store, as [AudioDetailsComposeFragment] shows it: loaded by the slug of its
 * arguments, with its cover, price, owner and text, a player, the other audios of the store, the
 * more-options menu and the post-now and delete confirmations of [AudioDetailsComposeViewModel].
 */
@Composable
fun AudioDetailsRoute(onBackPressed: () -> Unit, viewModel: AudioDetailsComposeViewModel) {
    // Every new state from the flow recomposes the route, so each branch below reads the latest
    // values.
    val state by viewModel.uiState.collectAsState()
    val onAction = viewModel::handleAction
    // Keyed on Unit, this runs loadAudio only when the route enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) { viewModel.loadAudio() }
    val colors = LocalAppColors.current
    Column(modifier = Modifier.fillMaxSize().background(colors.background)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // onBackPressed runs before ActionSaveDraft is sent.
            TextButton(onClick = { onBackPressed(); onAction(ActionSaveDraft) }) {
                Text(getStringResource(R.string.audio_store_back_text))
            }
            Text(
                text = state.title,
                modifier = Modifier.weight(1f),
                color = colors.textPrimary,
                style = appTypography.title.bold()
            )
            // The share button appears only once the state has a short URL.
            if (state.shortUrl != null) {
                TextButton(onClick = { onAction(ActionShare) }) {
                    Text(getStringResource(R.string.audio_details_share))
                }
            }
            Box {
                TextButton(onClick = { onAction(ActionHideSheet) }) {
                    Text(getStringResource(R.string.audio_store_more_text))
                }
                // The button and the dismiss only send actions, so the menu opens and closes only
                // as the view model changes isMoreOptionsVisible.
                DropdownMenu(expanded = state.isMoreOptionsVisible, onDismissRequest = { onAction(ActionNone) }) {
                    DropdownMenuItem(text = { Text(getStringResource(R.string.audio_details_edit)) }, onClick = { onAction(ActionSchedule) })
                    // Only this item sends ActionNone before its own action; the others send their
                    // action alone.
                    DropdownMenuItem(text = { Text(getStringResource(R.string.audio_details_sales)) }, onClick = { onAction(ActionNone); onAction(ActionOpenSales) })
                    DropdownMenuItem(text = { Text(getStringResource(R.string.audio_details_tags)) }, onClick = { onAction(ActionTip) })
                    // Post-now and delete are offered only for a scheduled audio.
                    if (state.isScheduled) {
                        DropdownMenuItem(text = { Text(getStringResource(R.string.audio_details_post_now)) }, onClick = { onAction(ActionBuy) })
                        DropdownMenuItem(text = { Text(getStringResource(R.string.audio_details_delete)) }, onClick = { onAction(ActionReport) })
                    }
                }
            }
        }
        when {
            // Loading wins over an error, and an error wins over the body: a state that is loading
            // and also has an errorMessage still shows only the spinner.
            state.isLoading -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }

            state.errorMessage != null -> Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(text = getStringResource(R.string.audio_details_error), color = colors.textSecondary, style = appTypography.body)
                TextButton(onClick = { onAction(ActionRetry) }) { Text(getStringResource(R.string.audio_details_retry)) }
            }

            else -> AudioDetailsBody(state, onAction)
        }
    }

    // Tapping outside the dialog or "no" sends ActionClose; only "yes" sends ActionPlay.
    if (state.showPostNowConfirmation) {
        AlertDialog(
            onDismissRequest = { onAction(ActionClose) },
            title = { Text(getStringResource(R.string.audio_details_post_now_title)) },
            confirmButton = { TextButton(onClick = { onAction(ActionPlay) }) { Text(getStringResource(R.string.audio_details_yes)) } },
            dismissButton = { TextButton(onClick = { onAction(ActionClose) }) { Text(getStringResource(R.string.audio_details_no)) } }
        )
    }
    // Tapping outside the dialog or cancel sends ActionToggleMute; only the delete button sends
    // ActionPause.
    if (state.showDeleteConfirmation) {
        AlertDialog(
            onDismissRequest = { onAction(ActionToggleMute) },
            title = { Text(getStringResource(R.string.audio_details_delete_title)) },
            confirmButton = { TextButton(onClick = { onAction(ActionPause) }) { Text(getStringResource(R.string.audio_details_delete)) } },
            dismissButton = { TextButton(onClick = { onAction(ActionToggleMute) }) { Text(getStringResource(R.string.audio_details_cancel)) } }
        )
    }
}

/**
 * Draws a loaded audio: its cover, price, duration, owner, date, description, player controls, net
 * sales and the store's other audios, in one scrolling column.
 */
@Composable
private fun AudioDetailsBody(state: AudioDetailsUiState, onAction: (AudioDetailsAction) -> Unit) {
    val colors = LocalAppColors.current
    val context = LocalContext.current
    // The play button shows pause only when this very audio is playing: if a secondary audio is
    // playing, currentAudioId differs from audioId, so this button shows play and would start this
    // audio instead.
    val playing = state.isAudioPlaying && state.currentAudioId == state.audioId
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(12.dp)) {
        Box(modifier = Modifier.fillMaxWidth().height(200.dp).clip(RoundedCornerShape(8.dp)).background(colors.placeholderBackground)) {
            // With no cover URL, the bundled placeholder image fills the same 200 dp box.
            if (state.audioCover != null) {
                AsyncImage(
                    model = ImageRequest.Builder(context).data(state.audioCover).build(),
                    contentDescription = null,
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.Crop
                )
            } else {
                Image(
                    painter = painterResource(R.drawable.media_audio_placeholder),
                    contentDescription = null,
                    modifier = Modifier.matchParentSize()
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The price is inserted into the string resource's format, so its text comes from the
        // state and its layout from the resource.
        Text(text = getStringFormatted(R.string.audio_store_price_format, state.price), color = colors.textPrimary, style = appTypography.body.bold())
        Text(text = state.duration, color = colors.textSecondary, style = appTypography.small)
        Text(text = state.ownerName, color = colors.textPrimary, style = appTypography.body.medium())
        Text(text = state.createdAt, color = colors.textSecondary, style = appTypography.small)
        // Keyed on content, the HTML is parsed again only when the text changes; toString drops
        // its styling and trim removes the blank lines paragraph tags leave, so content of
        // "<p></p>" gives an empty string.
        val text = remember(state.content) { HtmlCompat.fromHtml(state.content, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim() }
        // A blank description draws neither its spacer nor its text.
        if (text.isNotBlank()) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(text = text, color = colors.textPrimary, style = appTypography.body)
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The player: play or pause this audio, the store's previous and next audio, mute, stop.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Playing sends ActionDelete; otherwise this audio's URL and totalDuration go with
            // OnPlayAudio.
            TextButton(onClick = { onAction(if (playing) ActionDelete else OnPlayAudio(state.audioUrl, state.totalDuration)) }) {
                Text(getStringResource(if (playing) R.string.audio_store_pause_text else R.string.audio_store_play_text))
            }
            // Previous, next, mute and close are drawn only while state.currentAudioUrl is set,
            // and previous and next also need hasPrevious and hasNext.
            if (state.currentAudioUrl != null) {
                if (state.hasPrevious) TextButton(onClick = { onAction(ActionPrevious) }) { Text(getStringResource(R.string.audio_details_previous)) }
                if (state.hasNext) TextButton(onClick = { onAction(ActionNext) }) { Text(getStringResource(R.string.audio_details_next)) }
                TextButton(onClick = { onAction(ActionToggleVolume) }) {
                    Text(getStringResource(if (state.isMuted) R.string.audio_details_unmute else R.string.audio_details_mute))
                }
                TextButton(onClick = { onAction(ActionRemove) }) { Text(getStringResource(R.string.audio_details_close_player)) }
            }
        }
        // The net sales line appears only when the state has a value for it.
        if (state.netSales != null) {
            Text(text = getStringFormatted(R.string.audio_details_net_sales, state.netSales), color = colors.textSecondary, style = appTypography.small)
        }
        // With an empty list of other audios, the section and its heading are left out.
        if (state.secondaryAudios.isNotEmpty()) {
            Spacer(modifier = Modifier.height(12.dp))
            Text(text = getStringResource(R.string.audio_details_more_audios), color = colors.textPrimary, style = appTypography.title.bold())
            state.secondaryAudios.forEach { item ->
                Row(
                    modifier = Modifier.fillMaxWidth().clickable { onAction(SecondaryAudioClicked(item.slug, item.id)) }.padding(vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = item.title, modifier = Modifier.weight(1f), color = colors.textPrimary, style = appTypography.body)
                    // If the item has no audioUrl, the let is skipped and the tap sends nothing.
                    TextButton(onClick = { item.audioUrl?.let { onAction(OnSecondaryAudioPlay(item.id, it, item.duration)) } }) {
                        Text(getStringResource(R.string.audio_store_play_text))
                    }
                }
            }
        }
    }
}
