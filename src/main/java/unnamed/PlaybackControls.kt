/*
 * A playback bar composable: a rounded pill holding a play/pause button, a seek slider and a
 * position/duration label, with an optional close button placed just to its right. It keeps no
 * playback state. The caller supplies isPlaying, progress, position and duration, and gets user
 * intents back through onPlayPause, onSeek and onClose. ConstraintLayout is used only to anchor
 * the close button to the pill.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.valvodor.loyalfanscreator.R

/**
 * Units differ per parameter: progressPercent runs 0 to 100, positionSeconds is in seconds,
 * durationMillis is in milliseconds, and onSeek receives a fraction from 0 to 1.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlaybackControls(
    hideClose: Boolean,
    onClose: () -> Unit,
    isPlaying: Boolean,
    onPlayPause: () -> Unit,
    progressPercent: Int,
    onSeek: (Float) -> Unit,
    positionSeconds: Int,
    durationMillis: Int
) {
    ConstraintLayout {
        val (controlsRef, closeRef) = createRefs()

        // The two padding calls add up, so the pill has 8dp inside on three sides and 16dp on the
        // end side.
        Row(
            modifier = Modifier
                .background(LocalAppColors.current.surface, RoundedCornerShape(99.dp))
                .padding(8.dp)
                .padding(end = 8.dp)
                .constrainAs(controlsRef) {
                    centerVerticallyTo(parent)
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The drawable and content description both switch on isPlaying, so the button shows
            // the action a tap will perform.
            Icon(
                painter = painterResource(if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play_new),
                contentDescription = if (isPlaying) "Pause" else "Play",
                tint = LocalAppColors.current.onPrimary,
                modifier = Modifier
                    .size(dimensionResource(R.dimen.BU5_3))
                    .background(LocalAppColors.current.primary, CircleShape)
                    .clip(CircleShape)
                    .padding(dimensionResource(R.dimen.BU4))
                    .appClickable(onPlayPause)

            )
            Spacer(modifier = Modifier.width(6.dp))

            // The percent is turned into the slider's 0..1 range. For example, 45 becomes 0.45,
            // and out-of-range values such as 130 are clamped to 1.0. The slider takes all width
            // left over by weight(1f).
            Slider(
                value = (progressPercent / 100f).coerceIn(0f, 1f),
                onValueChange = { onSeek(it) },
                modifier = Modifier
                    .height(24.dp)
                    .weight(1f),
                thumb = {
                    SliderDefaults.Thumb(interactionSource = remember { MutableInteractionSource() })
                },
                track = { sliderState ->
                    SliderDefaults.Track(sliderState = sliderState)
                },
                valueRange = 0f..1f
            )
            Spacer(modifier = Modifier.width(6.dp))
            // The position is converted from seconds to milliseconds so both sides go through
            // formatDuration in the same unit; 75 seconds becomes 75000. Multiplying by a Long
            // keeps the product from overflowing Int.
            val durationText = "${formatDuration(positionSeconds * 1000L)} / ${formatDuration(durationMillis.toLong())}"
            Text(
                text = durationText,
                style = createDefaultTextStyles().zero,
                color = LocalAppColors.current.textPrimary
            )
        }

        // The close control reuses ReactionItem, passing the close icon as its name and onClose as
        // its callback. It is linked to the pill's end and centered on the pill vertically.
        if (!hideClose) {
            ReactionItem(
                modifier = Modifier.constrainAs(closeRef) {
                    centerVerticallyTo(controlsRef)
                    start.linkTo(controlsRef.end)
                },
                name = R.drawable.ic_close_solid,
                onReact = onClose,
                color = LocalAppColors.current.accent,
                size = dimensionResource(R.dimen.BU4_2),
                padding = dimensionResource(R.dimen.BU3)
            )
        }
    }
}
