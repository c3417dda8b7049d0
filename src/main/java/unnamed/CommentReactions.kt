/*
 * Draws a one-row reaction bar for a comment and packs numbers into Long values tagged with a unit
 * constant. On the left it shows a count badge, given at most three reaction strings, when the
 * count is above zero. Otherwise that slot holds a 1dp spacer. On the right, a label's color and
 * string resource follow the label key. Tapping it calls onReactClick and long-pressing calls
 * onViewReactors, while the badge receives onLongPress and the trailing icon calls onMoreClick.
 */
package unnamed

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valvodor.loyalfanscreator.R

object CommentReactions {
    @Composable
    fun ReactionBar(
        modifier: Modifier = Modifier,
        reactions: List<String>,
        countTitle: Int,
        label: String?,
        onReactClick: () -> Unit,
        onViewReactors: () -> Unit,
        onMoreClick: () -> Unit,
        onLongPress: () -> Unit = {},
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (countTitle > 0) {
                // The badge gets only the first three reactions but the full count: five reactions
                // with count 12 pass three strings and 12.
                ReactionCountBadge(
                    reactions.take(3),
                    countTitle,
                    onLongPress,
                )
            } else {
                // With SpaceBetween, this start child keeps the right-hand group pinned to the end
                // edge even when there is no badge.
                Spacer(modifier = Modifier.width(1.dp))
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null or unrecognised label falls back to the theme's secondary text color, and
                // "no" shares the yellow used by "omg", "wow" and "sorry".
                val textColor = when (label) {
                    "no" -> Color(0xFFFFC107)
                    "like" -> Color(0xFF2196F3)
                    "love" -> Color(0xFFE91E63)
                    "omg", "wow", "sorry" -> Color(0xFFFFC107)
                    else -> LocalAppColors.current.textSecondary
                }
                // A null or unrecognised label shows bundle_details_like, and "no" maps to the
                // smile string rather than one named after itself.
                val textRes = when (label) {
                    "no" -> R.string.comment_reaction_smile
                    "like" -> R.string.comment_reaction_like
                    "love" -> R.string.comment_reaction_love
                    "wow" -> R.string.comment_reaction_wow
                    "omg" -> R.string.comment_reaction_omg
                    "sorry" -> R.string.comment_reaction_sorry
                    else -> R.string.bundle_details_like
                }
                // The same text handles both gestures, so a long press never also triggers
                // onReactClick.
                Text(
                    text = stringResource(textRes),
                    modifier = Modifier
                        .combinedClickable(onLongClick = onViewReactors, onClick = onReactClick)
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    color = textColor,
                    style = TextStyles.emphasize(TextStyles.typography().body),
                )
                IconButton(onClick = onMoreClick, content = ReactionBarContent.moreButton)
            }
        }
    }

    /**
     * Both converters turn the value into a Float and share one unit constant. For example, 2 has
     * raw float bits 0x40000000, which OR'd with 0x100000000 gives 0x140000000.
     */
    fun doubleToSp(value: Double): Long = packTextUnit(0x100000000L, value.toFloat())

    fun intToSp(value: Int): Long = packTextUnit(0x100000000L, value.toFloat())

    // Packs the unit type bits and the raw float bits of the value into one Long.
    fun packTextUnit(unitType: Long, value: Float): Long =
        unitType or (value.toRawBits().toLong() and 0xffffffffL)
}
