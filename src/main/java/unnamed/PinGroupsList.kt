/*
 * Renders a horizontally scrolling row of chips from the conversations view model's state, and
 * redraws them whenever that state flow emits. Each chip's tap is routed back to the fragment
 * through its callback.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valvodor.loyalfanscreator.viewmodel.conversation.ConversationsViewModel

/**
 * The messages list's group tabs ("All", then the creator's fan groups): a tap on one shows that
 * group's conversations (ConversationFragmentCallback, case 9). The tab shown is highlighted.
 */
@Composable
fun PinGroupsList(fragment: MessagesListFragment) {
    // The cast assumes that the fragment's view model is a ConversationsViewModel. Any other type
    // throws ClassCastException during composition.
    val viewModel = fragment.getViewModel() as ConversationsViewModel
    // collectAsState reads the flow's current value first. It then recomposes this row on each new
    // emission, so a group's selected flag redraws without a manual refresh.
    val state by viewModel.conversationsStateFlow.collectAsState()
    val colors = LocalAppColors.current
    LazyRow(
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Keying by group id lets Compose keep each chip's slot when the groups reorder. Two
        // groups with the same id make LazyRow throw, so the ids must be unique.
        items(state.userGroups, key = { it.id }) { group ->
            Text(
                text = group.name,
                color = if (group.isSelected) colors.onPrimary else colors.textPrimary,
                modifier = Modifier
                    .background(if (group.isSelected) colors.primary else colors.surfaceVariant, RoundedCornerShape(16.dp))
                    .clickable { ConversationFragmentCallback(fragment, 9).invoke(group) }
                    .padding(horizontal = 14.dp, vertical = 6.dp)
            )
        }
    }
}
