/*
 * Moves an Animatable elevation toward a new Dp value, choosing the animation spec from the
 * incoming interaction or, if there is none, from the interaction implied by the current target
 * elevation. It snaps instead of animating when animation is off or when no spec applies, and does
 * nothing when the target already equals the requested value.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp

suspend fun animate(
    animatable: Animatable<Dp, *>,
    animateToDp: Dp,
    animate: Boolean,
    interaction: Interaction?,
    pressedElevation: Dp,
    hoveredElevation: Dp,
    focusedElevation: Dp
){
    // Skipping an unchanged target keeps repeated calls from restarting an animation that is
    // already running.
    if (animatable.targetValue != animateToDp) {
        when {
            !animate -> animatable.snapTo(animateToDp)
            else -> {
                // interaction that led to the current target value
                val lastInteraction: Interaction? = when (animatable.targetValue) {
                    // Elevations are matched in order, so if pressed and hovered elevations are
                    // equal, a hovered target is read as a press.
                    pressedElevation -> PressInteraction.Press(Offset.Zero)
                    hoveredElevation -> HoverInteraction.Enter()
                    focusedElevation -> FocusInteraction.Focus()
                    else -> null
                }
                // A non-null interaction of another kind, such as a press release, takes the first
                // branch and yields null, so the value snaps and lastInteraction is not consulted.
                val spec = when {
                    interaction != null -> when (interaction) {
                        is PressInteraction.Press, is DragInteraction.Start,
                        is HoverInteraction.Enter, is FocusInteraction.Focus -> ElevationSpecs.incomingSpec
                        else -> null
                    }
                    lastInteraction != null -> when (lastInteraction) {
                        is PressInteraction.Press, is DragInteraction.Start -> ElevationSpecs.outgoingSpec
                        is HoverInteraction.Enter -> ElevationSpecs.hoverOutgoingSpec
                        is FocusInteraction.Focus -> ElevationSpecs.outgoingSpec
                        else -> null
                    }
                    else -> null
                }
                // animateTo suspends until the animation finishes or is interrupted.
                spec?.also { animationSpec ->
                    animatable.animateTo(
                        targetValue = animateToDp,
                        animationSpec = animationSpec
                    )
                } ?: animatable.snapTo(animateToDp)
            }
        }
    }
}
