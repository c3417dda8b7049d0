/*
 * Renders one of three things, chosen by which constructor built the object: a row of fan action
 * buttons, a fan cover card, or a scroll modifier. The three constructors differ only in parameter
 * order and type, and each one fills the shared kind, state, enabled and payload fields
 * differently. invoke casts those fields back according to kind. The kind 1 card builds a kind 0
 * instance for its trailing badge, so the button row is drawn inside the card. Kinds 0 and 1
 * return Unit and kind 2 returns a Modifier.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.LayoutDirection
import com.valvodor.loyalfanscreator.R

/**
 * Composable lambda shared by three call sites; [kind] selects the body:
 *
 *   - 0: action buttons shown over a fan card
 *   - 1: the fan cover card
 *   - 2: scroll modifier driven by a scroller position
 */
internal class ComposeLambda4 : @Composable (Any?) -> Any? {

    /**
     * Fixed by the constructor and never changed, so the casts in invoke always match what that
     * constructor stored.
     */
    val kind: Int

    /**
     * Holds the FanUiState for kinds 0 and 1, and the nullable interaction source for kind 2.
     */
    val state: Any?
    val enabled: Boolean
    /**
     * Holds the action callback for kinds 0 and 1, and the ListComposables position for kind 2.
     */
    val payload: Any?

    constructor(fan: FanUiState, enabled: Boolean, onAction: Function1<*, *>) {
        kind = 1
        this.state   = fan
        this.enabled = enabled
        this.payload = onAction
    }

    constructor(position: ListComposables, enabled: Boolean, interactionSource: MutableInteractionSource?) {
        kind = 2
        this.payload = position
        this.enabled = enabled
        this.state   = interactionSource
    }

    /**
     * Takes the same argument types as the kind 1 constructor in a different order, and that order
     * alone selects kind 0.
     */
    constructor(enabled: Boolean, onAction: Function1<*, *>, fan: FanUiState) {
        kind = 0
        this.enabled = enabled
        this.payload = onAction
        this.state   = fan
    }

    @Composable
    override fun invoke(receiver: Any?): Any? = when (kind) {
        0 -> {
            val scope = receiver as BoxScope
            val fan = state as FanUiState
            val onAction = payload as Function1<*, *>

            // The BoxScope is needed for align, which pins the row to the bottom-end corner of the
            // enclosing box.
            Row(modifier = with(scope) { Modifier.wrapContentSize().align(Alignment.BottomEnd) }) {
                // The remove button and the discount button exclude each other; the discount
                // button appears only when not enabled and the fan has no active discount.
                if (enabled) {
                    FanActionButton(
                        ImageVector.vectorResource(R.drawable.ic_fan_action_remove),
                        remember(onAction, fan) { FanActionClick(onAction, fan, 19) }
                    )
                } else if (fan.activeDiscount == null) {
                    FanActionButton(
                        ImageVector.vectorResource(R.drawable.ic_fan_action_offer_discount),
                        remember(onAction, fan) { FanActionClick(onAction, fan, 20) }
                    )
                }
                FanActionButton(
                    ImageVector.vectorResource(R.drawable.ic_fan_action_stats),
                    remember(onAction, fan) { FanActionClick(onAction, fan, 21) }
                )
                FanActionButton(
                    ImageVector.vectorResource(R.drawable.ic_fan_action_message),
                    remember(onAction, fan) { FanActionClick(onAction, fan, 22) }
                )
                // With enabled the row is remove, stats and message; with enabled false and no
                // discount it is discount, stats, message and more; with a discount the discount
                // button is dropped.
                if (!enabled) {
                    FanActionButton(
                        ImageVector.vectorResource(R.drawable.ic_fan_action_more),
                        remember(onAction, fan) { FanActionClick(onAction, fan, 23) }
                    )
                }
            }
            Unit
        }

        1 -> {
            val fan = state as FanUiState
            val onAction = payload as Function1<*, *>

            FanCoverCard(
                coverUrl = fan.avatarUrl,
                fanName = fan.userName,
                fanHandle = fan.userSlug,
                isOnline = fan.isOnline,
                isBlocked = fan.isBlocked,
                supportedLoyaltyBadge = ComposableLambdaFactory.rememberLambda(1675934567, ComposeLambdaWrapper2(fan, 22)),
                trailingSwitch = ComposableLambdaFactory.rememberLambda(1416107048, ComposeLambdaWrapper2(fan, 23)),
                trailingBadge = ComposableLambdaFactory.rememberLambda(-313031208, ComposeLambda4(enabled, onAction, fan))
            )
            Unit
        }
        else /* kind == 2 */ -> {
            val position = payload as ListComposables
            val orientationState = position.orientationState
            val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
            // Direction is kept only for horizontal scrolling in right-to-left layouts
            val isVertical = orientationState.value as Orientation == Orientation.Vertical || !isRtl

            // rememberUpdatedState always exposes the latest callback, so the ScrollableState
            // below is remembered once and never rebuilt, yet it still calls the current callback.
            val onDelta = rememberUpdatedState(
                remember(position) { ScrollerCallback(position, 8) } as (Float) -> Float
            )
            // Each scroll delta is forwarded to whatever callback onDelta holds at that moment.
            val scrollableState = remember { ScrollableState { delta -> onDelta.value(delta) } }
            // Rebuilt when the position object changes, so scrolling always drives the current
            // position.
            val positionState = remember(scrollableState, position) {
                PositionScrollableState(scrollableState, position)
            }
            // Vertical gives reverseDirection true, horizontal in a left-to-right layout also
            // gives true, and only horizontal in a right-to-left layout gives false. A zero scroll
            // range disables scrolling even when enabled is true.
            Modifier.scrollable(
                state = positionState,
                orientation = orientationState.value as Orientation,
                enabled = enabled && position.scrollRange.floatValue != 0f,
                reverseDirection = isVertical,
                interactionSource = state as MutableInteractionSource?
            )
        }
    }
}
