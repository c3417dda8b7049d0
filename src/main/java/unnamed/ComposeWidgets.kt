/*
 * Compose controls built on the app's LocalAppColors theme. Switch is a stateless toggle: the
 * caller holds the checked value, and the control only reports the requested new value through
 * onCheckedChange, then animates to whatever checked it is given next. ReactionFilterRow turns a
 * list of reactions into scrollable tabs headed by an "all" tab. It selects tabs by reaction name,
 * with null meaning "all".
 */
package unnamed

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.valvodor.loyalfanscreator.R

val UnitScale = ScalePair(1.0f, 1.0f)

@Composable
fun Switch(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    enabled: Boolean = true,
    trackWidth: Dp = 36.dp,
    trackHeight: Dp = 13.dp,
    thumbSize: Dp = 24.dp,
    trackOnColor: Color = LocalAppColors.current.highlight,
    trackOffColor: Color = LocalAppColors.current.accent,
    thumbOnColor: Color = LocalAppColors.current.primary,
    thumbOffColor: Color = LocalAppColors.current.outline
) {
    // Remembered so it survives recomposition. It is paired with indication = null below, so a tap
    // shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // The track is centered under the thumb, so the whole control is wider than the track
    val trackPadding = (thumbSize - trackHeight) / 2
    // With the defaults this is 36 + 24 - 13 = 47dp, and trackPadding is (24 - 13) / 2 = 5.5dp on
    // each side of the track.
    val totalWidth = trackWidth + thumbSize - trackHeight

    // Animate the thumb position
    val thumbOffset by animateDpAsState(
        targetValue = if (checked) trackWidth - trackHeight else 0.dp,
        animationSpec = tween(300),
        label = "thumbOffset"
    )

    // Animate the track color
    val trackColor = lerp(
        trackOffColor,
        trackOnColor,
        animateFloatAsState(
            targetValue = if (checked) 1f else 0f,
            animationSpec = tween(300),
            label = "trackColor"
        ).value
    )

    // Thumb color follows enabled, not checked; the checked state shows only through the thumb
    // position and the track color.
    val thumbColor = if (enabled) thumbOnColor else thumbOffColor
    // The outer box sets the full hit area. A click sends the opposite of the current checked
    // value, and nothing changes on screen until the caller passes the new value back.
    Box(
        modifier = modifier
            .width(totalWidth)
            .height(thumbSize)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = { onCheckedChange(!checked) }
            )
    ) {
        // The track is a pill, because its corner radius is half its height. It is drawn at half
        // alpha when disabled.
        Box(
            modifier = Modifier
                .padding(horizontal = trackPadding)
                .width(trackWidth)
                .height(trackHeight)
                .align(Alignment.CenterStart)
                .clip(RoundedCornerShape(trackHeight / 2))
                .background(trackColor.copy(alpha = if (enabled) 1f else 0.5f))
        )
        // The thumb is drawn after the track, so it sits on top; its left inset comes from the
        // animated thumbOffset.
        Box(
            modifier = Modifier
                .padding(horizontal = thumbOffset)
                .size(thumbSize)
                .align(Alignment.CenterStart)
                .clip(CircleShape)
                .background(thumbColor)
                .border(1.dp, LocalAppColors.current.outline, CircleShape)
        )
    }
}

@Composable
fun ReactionFilterRow(
    modifier: Modifier = Modifier,
    items: List<MessageReactionDto>,
    count: Int,
    selected: String?,
    onSelect: (String?) -> Unit
) {
    // Each option pairs a selection key with a label; the key is null for the leading "all" tab
    // and the reaction name for the others.
    val options = buildList<Pair<String?, Any>> {
        add(null to stringResource(R.string.reactions_all, count))
        for (reaction in items) {
            add(reaction.name to reaction)
        }
    }
    // An unknown selected name falls back to the "all" tab. For example, "x" with no matching
    // reaction gives -1, which becomes 0. If two reactions share a name, only the first is marked
    // selected.
    val selectedIdx = options.indexOfFirst { it.first == selected }.let {
        if (it < 0) 0 else it
    }
    // The indicator and each tab's selected flag both use selectedIdx, so they always agree.
    ScrollableTabRow(
        selectedTabIndex = selectedIdx,
        modifier = modifier,
        containerColor = LocalAppColors.current.primary,
        contentColor = LocalAppColors.current.textPrimary,
        edgePadding = 16.dp,
        indicator = { tabPositions ->
            TabRowDefaults.SecondaryIndicator(Modifier.tabIndicatorOffset(tabPositions[selectedIdx]))
        },
        divider = {},
        tabs = {
            options.forEachIndexed { index, option ->
                Tab(
                    selected = index == selectedIdx,
                    onClick = { onSelect(option.first) },
                    text = {
                        val label = option.second
                        Text(if (label is MessageReactionDto) label.name else label.toString())
                    }
                )
            }
        }
    )
}
