/*
 * Renders the audio-recording flow in Compose. AudioStateContent reads an AudioRecorderState and
 * draws nothing while it is hidden. Otherwise it picks a container color and corner radius from
 * the status and hands off to RecordingIndicator while starting or recording, ProcessingIndicator
 * while processing, or RecordingContent once ready. User actions leave these composables only as
 * AppEvent values passed to onAction, so the state is never changed here. RecordingIndicator
 * builds its stop control from ActionButton, while formatDuration and dismissSheet are standalone
 * helpers that share no state with the rest.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.valvodor.loyalfanscreator.R
import java.util.Locale

/**
 * Playback surface for a finished recording, laid out with a [ConstraintLayout].
 * [label] is part of the signature but not shown here.
 */
@Composable
fun RecordingContent(
    label: String,
    enabled: Boolean,
    minutes: Int,
    seconds: Int,
    tenths: Int,
    visible: Boolean,
    onPlayPause: () -> Unit,
    onSeek: (Float) -> Unit,
    onDismiss: () -> Unit,
) {
    ConstraintLayout(
      modifier = Modifier
        .fillMaxWidth()
        .background(Color.Transparent),
    ) {
      // All four references are created on every pass, but the restart button is anchored to the
      // dismiss button's start, so those two are only placed together inside the visible branch.
      val (playButton, timerText, restartButton, dismissButton) = createRefs()
      IconButton(
        onClick = onPlayPause,
        enabled = enabled,
        modifier = Modifier.constrainAs(playButton) {
          start.linkTo(parent.start)
          centerVerticallyTo(parent)
        },
      ) {
        Icon(imageVector = Icons.Filled.PlayArrow, contentDescription = null)
      }
      Text(
        text = String.format("%02d:%02d.%d", minutes, seconds, tenths),
        modifier = Modifier.constrainAs(timerText) {
          // The timer follows the play button directly and its end is left unconstrained.
          start.linkTo(playButton.end)
          centerVerticallyTo(parent)
        },
      )
      // The visible flag shows or hides restart and dismiss as a pair, while play and the timer
      // are always drawn.
      if (visible) {
        IconButton(
          onClick = { onSeek(0f) },
          modifier = Modifier.constrainAs(restartButton) {
            // The trailing controls are chained from the right: dismiss is pinned to the parent
            // end and restart sits to its left.
            end.linkTo(dismissButton.start)
            centerVerticallyTo(parent)
          },
        ) {
          Icon(imageVector = Icons.Filled.Refresh, contentDescription = null)
        }
        IconButton(
          onClick = onDismiss,
          modifier = Modifier.constrainAs(dismissButton) {
            end.linkTo(parent.end)
            centerVerticallyTo(parent)
          },
        ) {
          Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
      }
    }
}

/**
 * Shows the part of the audio flow that matches [state]'s status; nothing when the state is hidden.
 */
@Composable
fun AudioStateContent(
  state: AudioRecorderState,
  entry: MediaEntry,
  enabled: Boolean,
  onAction: (AppEvent) -> Unit,
) {
  // Returning early means a hidden state emits no layout and takes no space.
  if (!state.isVisible) {
    return
  }
  // A ready recording is drawn without a visible container.
  val containerColor = if (state.status == RecordingStatus.READY) {
    Color.Transparent
  } else {
    LocalAppColors.current.surface
  }
  // RoundedCornerShape clamps a corner to half the smaller side, so 99.dp gives the ready row
  // fully rounded ends.
  val cornerRadius = if (state.status == RecordingStatus.READY) {
    99.dp
  } else {
    dimensionResource(R.dimen.BU2_1)
  }
  Box(
    modifier = Modifier
      .fillMaxWidth()
      .background(containerColor, RoundedCornerShape(cornerRadius))
      .padding(8.dp),
  ) {
    // STARTING and RECORDING share one indicator, so the stop button is already offered before
    // recording has begun.
    when (state.status) {
      RecordingStatus.STARTING, RecordingStatus.RECORDING -> RecordingIndicator(
        label = state.title,
        onClick = { onAction(OnStopRecordingEvent) },
      )
      RecordingStatus.PROCESSING -> ProcessingIndicator(text = state.title)
      // Two different flags are used here: state.enabled gates the play button, while the caller's
      // enabled decides whether restart and dismiss appear at all.
      RecordingStatus.READY -> RecordingContent(
        label = state.audioLabel ?: "",
        enabled = state.enabled,
        minutes = state.minutes,
        seconds = state.seconds,
        tenths = state.tenths,
        visible = enabled,
        onPlayPause = { onAction(OnTogglePlaybackEvent(state)) },
        onSeek = { position -> onAction(OnSeekAudioEvent(state, position)) },
        onDismiss = { onAction(OnDiscardAudioEvent(entry)) },
      )
    }
  }
}

/**
 * Shows a caption, a spinner inside a 50.dp circle and a fixed processing message, using the same
 * spacing dimensions as RecordingIndicator so both states have a similar height.
 */
@Composable
fun ProcessingIndicator(text: String) {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(vertical = dimensionResource(R.dimen.BU3)),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Text(
      text = text,
      color = LocalAppColors.current.textPrimary,
      style = semiBold(appTypography().body),
    )
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.BU3_2)))
    Box(
      modifier = Modifier
        .size(50.dp)
        .clip(CircleShape)
        .background(LocalAppColors.current.controls.background),
      contentAlignment = Alignment.Center,
    ) {
      CircularProgressIndicator(
        modifier = Modifier.size(24.dp),
        color = LocalAppColors.current.secondary,
        strokeWidth = 2.dp,
      )
    }
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.BU3)))
    Text(
      text = stringResource(R.string.processing_audio_text),
      color = LocalAppColors.current.textSecondary,
      style = regular(appTypography().body),
    )
  }
}

/** Round stop button with a square mark in the middle. */
@Composable
fun ActionButton(onClick: () -> Unit) {
  Box(
    modifier = Modifier
      .size(50.dp)
      .clip(CircleShape)
      .background(LocalAppColors.current.controls.background)
      .clickable(onClick = onClick),
    contentAlignment = Alignment.Center,
  ) {
    Box(
      modifier = Modifier
        .size(14.dp)
        .background(Color.White),
    )
  }
}

/**
 * Stacks a recording caption with the label, the stop button and an uppercase stop caption.
 */
@Composable
fun RecordingIndicator(
  label: String,
  onClick: () -> Unit,
) {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(vertical = dimensionResource(R.dimen.BU3)),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Text(
      text = stringResource(R.string.recording_audio_text) + " $label",
      color = LocalAppColors.current.textPrimary,
      style = semiBold(appTypography().body),
    )
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.BU3_2)))
    ActionButton(onClick = onClick)
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.BU3)))
    Text(
      text = stringResource(R.string.stop_recording_text).uppercase(Locale.ROOT),
      color = LocalAppColors.current.primary,
      style = semiBold(appTypography().title),
    )
  }
}

/** Formats a duration in milliseconds as mm:ss. */
fun formatDuration(durationMillis: Long): String {
  // Integer division truncates: 125999 ms gives 125 s, which is 2 minutes 5 seconds, so "02:05";
  // minutes are not capped, so 3600000 ms gives "60:00".
  val totalSeconds = durationMillis / 1000
  val seconds = totalSeconds % 60
  val minutes = totalSeconds / 60
  val text = String.format(
    "%02d:%02d",
    minutes,
    seconds,
  )

  return text
}

fun dismissSheet(modifier: LayoutModifierNode) {
  // Marks the node's measurement as stale so Compose re-measures it on the next layout pass.
  modifier.invalidateMeasurement()
}
