/*
 * Tallies incoming interaction events into three shared counters and mirrors whether each counter
 * is above zero onto the owner's isPressed, isHovered and isFocused flags. It notifies
 * StateNotifier at most once per event, and only when a flag flipped.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * The counters are Ref.IntRef holders, so every collector built on the same refs updates the same
 * tallies.
 */
class ActiveCountCollector(
    val activeCount: Ref.IntRef,
    val pendingCount: Ref.IntRef,
    val loadingCount: Ref.IntRef,
    val owner: PressIndicatorNode
) : FlowCollector<UserEvent2> {

    override suspend fun emit(value: UserEvent2) {
        // Each start event raises its counter and its end event lowers it, so after two
        // overlapping Offset events and one DelegatingWrapper, activeCount is 1 and isPressed
        // stays true.
        when (value) {
            is Offset -> activeCount.element++
            is DelegatingWrapper -> activeCount.element--
            is ReplyRemovedEvent -> activeCount.element--
            is ItemAddedEvent -> pendingCount.element++
            is ItemRemovedEvent -> pendingCount.element--
            is PostAddedEvent -> loadingCount.element++
            is PostRemovedEvent -> loadingCount.element--
        }

        val isActive = activeCount.element > 0
        val isActiveChanged = owner.isPressed != isActive
        if (isActiveChanged) {
            owner.isPressed = isActive
        }

        val isHovered = pendingCount.element > 0
        val isHoveredChanged = owner.isHovered != isHovered
        if (isHoveredChanged) {
            owner.isHovered = isHovered
        }

        val isFocused = loadingCount.element > 0
        val isFocusedChanged = owner.isFocused != isFocused
        if (isFocusedChanged) {
            owner.isFocused = isFocused
        }

        // One notification covers all three flags, and none is sent when nothing changed.
        if (isActiveChanged || isHoveredChanged || isFocusedChanged) {
            StateNotifier.notifyChanged(owner)
        }
    }
}
