/*
 * Two composables draw reactions. ReactionItem shows one round, clickable, tinted icon.
 * MessageReactions lays out a message's reactions as a row of emoji-and-count texts inside one
 * rounded, clickable Surface. It highlights the reaction whose id matches myReactionId.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.data.database.entity.MessageReactionsResult

/**
 * Round clickable box showing a drawable resource as a tinted icon
 */
@Composable
fun ReactionItem(
    modifier: Modifier = Modifier,
    count: Int,
    emoji: String = "",
    onClick: () -> Unit = {},
    backgroundColor: Color = LocalThemeColors.current.primary,
    borderColor: Color = LocalThemeColors.current.outline,
    borderWeight: Dp = 24.dp,
    shadowWeight: Dp = 8.dp
) {
    // borderWeight sets the circle's size and shadowWeight sets the icon's size. count is used as
    // the drawable resource id and emoji as the content description. clip comes before
    // clickableItem so that whatever clickableItem draws stays inside the circle.
    Box(
        modifier = modifier
            .size(borderWeight)
            .background(backgroundColor, CircleShape)
            .clip(CircleShape)
            .clickableItem(onClick),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(count),
            contentDescription = emoji,
            modifier = Modifier.size(shadowWeight),
            tint = borderColor
        )
    }
}

@Composable
fun MessageReactions(
    messageReactions: MessageReactionsResult,
    myReactionId: Int?,
    currentUserId: Int,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    val shape = RoundedCornerShape(dimensionResource(R.dimen.BU4_1))
    val padding = dimensionResource(R.dimen.BU4_2)
    // A single onClick covers the whole surface; the individual texts are not clickable on their
    // own.
    Surface(
        onClick = onClick,
        modifier = Modifier.padding(padding),
        shape = shape,
        color = ColorUtils.surface
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(
                dimensionResource(R.dimen.BU4_1)
            )
        ) {
            // A null reactions list leaves the row empty. In each item a missing emoji becomes an
            // empty string and a missing count becomes 0, so an item with neither shows as " 0".
            messageReactions.reactions?.forEach { item ->
                Text(
                    text = "${item?.emojiContent.orEmpty()} ${item?.reactionCount ?: 0}",
                    color = if (myReactionId == item?.reactionId) LocalThemeColors.current.primary else Color.Unspecified
                )
            }
        }
    }
}
