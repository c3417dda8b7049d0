/*
 * Two composables draw centred empty-state layouts, one for the video store and one for a search
 * with no results. Each is an icon, a bold title and a secondary line. A helper walks a node's
 * child chain to find a child whose bits match a mask. The class is abstract and every member
 * lives in its companion, so callers reach them through the class name.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valvodor.loyalfanscreator.R

abstract class ComposeEmptyStates {
    companion object {
        /**
         * Empty state for video store screen
         */
        @Composable
        fun VideoStoreEmptyState(modifier: Modifier, ) {
            // The caller's modifier comes first, and full width plus 16dp horizontal and 56dp
            // vertical padding are added after it.
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 56.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // With a null contentDescription, accessibility services treat the icon as
                // decorative and announce only the two texts.
                Icon(
                    painter = painterResource(id = R.drawable.ic_video_clip_outline),
                    contentDescription = null,
                    tint = LfcTheme.colors.icon,
                    modifier = Modifier
                        .size(56.dp)
                )

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = stringResource(id = R.string.video_store_empty_state_title),
                    color = LfcTheme.colors.textPrimary,
                    style = LfcTheme.typography.body3.copy(
                        fontWeight = FontWeight.Bold
                    ),
                    textAlign = TextAlign.Center
                )

                // The gap between title and body is 8dp, half the 16dp gap between icon and title.
                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = stringResource(id = R.string.video_store_empty_state_text),
                    color = LfcTheme.colors.color3,
                    style = LfcTheme.typography.body3,
                    textAlign = TextAlign.Center
                )
            }
        }
        /**
         * Empty state for a search with no results
         */
        @Composable
        fun NoResultsState(modifier: Modifier, ) {
            // The layout matches VideoStoreEmptyState; only the drawable and the two strings
            // differ.
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 56.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_search),
                    contentDescription = null,
                    tint = LfcTheme.colors.icon,
                    modifier = Modifier
                        .size(56.dp)
                )

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = stringResource(id = R.string.no_results_found_text),
                    color = LfcTheme.colors.textPrimary,
                    style = LfcTheme.typography.body3.copy(
                        fontWeight = FontWeight.Bold
                    ),
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = stringResource(id = R.string.no_results_found_message_text),
                    color = LfcTheme.colors.color3,
                    style = LfcTheme.typography.body3,
                    textAlign = TextAlign.Center
                )
            }
        }

        /**
         * Walks the child chain of [node] and returns the first child whose kind set matches [mask];
         * returns null when no child carries that kind or a layout node (kind bit 2) comes first.
         */
        fun firstChildOfKind(node: df2, mask: Int): u26? {
            // The cast throws ClassCastException if node is not a u26; the walk starts at that
            // node's first child.
            var child = (node as u26).e.Z
            // If the first child's X shares no bit with mask, the whole chain is rejected without
            // walking it.
            if (child != null && (child.X and mask) != 0) {
                while (child != null) {
                    val kindSet = child.W
                    // Bit 2 is tested before mask. With mask 4, a child whose W is 6 ends the
                    // search with null even though it also matches.
                    if ((kindSet and 2) != 0) {
                        return null
                    }
                    // With mask 4 and W equal to 5, the result of 5 and 4 is 4, so this child is
                    // returned.
                    if ((kindSet and mask) != 0) {
                        return child
                    }
                    child = child.Z
                }
                // The chain ran out without a match or a stopping child.
                return null
            }
            return null
        }
    }
}
