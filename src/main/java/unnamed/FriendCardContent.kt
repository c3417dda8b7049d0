/*
 * Draws the body of a fan card: the user's name over an @-prefixed slug, a clickable list of the
 * fan's groups, and a row with a status label and start date on the left and total spent on the
 * right. A click on the group list sends CardClick with the fan and the optional index to the view
 * model's handleEvent. PaddedFriendCardContent only wraps the same content in a PaddedColumn. The
 * textCursor modifier decides on each composition whether to attach a CursorDrawer, which shares
 * one remembered CursorState whose start is relaunched when the text or selection changes.
 */
package unnamed

import androidx.compose.runtime.State

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.fans.ui.viewmodel.UsersCustomGroupsViewModel
import com.valvodor.loyalfanscreator.userlib.response.v2.FriendType
import java.text.DecimalFormat
import java.time.format.DateTimeFormatter

@Composable
fun FriendCardContent(
    friend: FanUiState,
    scope: State<*>,
    viewModel: UsersCustomGroupsViewModel,
    index: Int?
) {
    StyledTitleSubtitle(
        title = friend.userName,
        subtitle = "@${friend.userSlug}",
        titleTextStyle = WorkUtils.emphasized(WorkUtils.createDefaultTextStyles().nameStyle),
        subtitleTextStyle = WorkUtils.createDefaultTextStyles().valueStyle,
        titleTextColor = ContentColorLocal.current.primaryTextColor,
        subtitleTextColor = ContentColorLocal.current.secondaryTextColor
    )
    // index may be null, and it is passed through unchanged in the click event.
    ClickableList(friend.groups) { viewModel.handleEvent(CardClick(friend, index)) }

    Row(modifier = Modifier.fillMaxWidth(1f).wrapContentHeight().padding(bottom = 12.dp)) {
        // Canceled subscribers still get the plain subscriber label, and only expired ones get the
        // expired text. Every type not listed here falls to the subscribed label.
        val subscriptionLabel = when (friend.friendType) {
            FriendType.CANCELED_SUBSCRIBER -> AudioStoreComposables.getStringResource(
                R.string.fans_subscriber
            )

            FriendType.EXPIRED_SUBSCRIBER -> AudioStoreComposables.getStringResource(
                R.string.fans_subscription_expired
            )

            FriendType.FOLLOWER -> AudioStoreComposables.getStringResource(R.string.fans_following)
            else -> AudioStoreComposables.getStringResource(R.string.fans_subscribed)
        }

        // With no sinceDate the whole left block is skipped, and the spacer then pushes total
        // spent to the right edge alone.
        friend.sinceDate?.let { sinceDate ->
            // The context is read here but not used.
            LocalContext.current
            StyledTitleSubtitle(
                title = subscriptionLabel,
                subtitle = sinceDate.format(DateTimeFormatter.ofPattern("MMMM dd, yyyy")),
                titleTextStyle = WorkUtils.createDefaultTextStyles().labelStyle,
                subtitleTextStyle = WorkUtils.createDefaultTextStyles().valueStyle,
                titleTextColor = ContentColorLocal.current.secondaryTextColor,
                subtitleTextColor = ContentColorLocal.current.primaryTextColor
            )
        }

        // The weighted spacer takes all the free width, which keeps the two blocks at opposite
        // ends of the row.
        Spacer(modifier = Modifier.weight(1f))

        friend.totalSpent?.let { totalSpent ->
            StyledTitleSubtitle(
                title = AudioStoreComposables.getStringResource(R.string.fans_total_spent),
                subtitle = "$" + DecimalFormat("#,##0.00").format(totalSpent.toDouble()),
                titleTextStyle = WorkUtils.createDefaultTextStyles().labelStyle,
                subtitleTextStyle = WorkUtils.createDefaultTextStyles().valueStyle,
                titleTextColor = ContentColorLocal.current.secondaryTextColor,
                subtitleTextColor = ContentColorLocal.current.primaryTextColor,
                horizontalAlignment = Alignment.End
            )
        }
    }
}

@Composable
fun PaddedFriendCardContent(
    friend: FanUiState,
    scope: State<*>,
    viewModel: UsersCustomGroupsViewModel,
    index: Int?
) {
    PaddedColumn {
        FriendCardContent(friend, scope, viewModel, index)
    }
}

// Draws the text cursor only while the window and the input are focused, the selection is
// collapsed and the brush has a color; otherwise yields a plain Modifier.
fun Modifier.textCursor(
    brush: CursorBrush,
    inputState: InputFocusState,
    value: TextValue,
    positionMapper: PositionMapper
): Modifier = composed {
    val blinkEnabled = UiLocals.LocalCursorBlink.current
    // Keyed on the blink setting, so changing it replaces the cursor state.
    val cursorState = remember(blinkEnabled) { CursorState(blinkEnabled) }
    val brushHasColor = brush.color != 16L
    // The window state is cast to WindowStateImpl, so any other implementation would throw here.
    if ((UiLocals.LocalWindowState.current as WindowStateImpl).focused.value &&
        inputState.hasFocus() &&
        PackedRange.isCollapsed(value.selection) &&
        brushHasColor
    ) {
        // The effect is keyed on the text and the selection, so any edit or caret move cancels the
        // running start and launches it again.
        LaunchedEffect(value.text, PackedRange(value.selection)) { cursorState.start() }
        androidx.compose.ui.draw.a.c(
            this,
            remember(cursorState, positionMapper, value, inputState, brush) {
                CursorDrawer(cursorState, positionMapper, value, inputState, brush)
            }
        )
    } else {
        // Returning a bare Modifier adds nothing to the chain when the cursor is hidden.
        Modifier
    }
}
