/*
 * Reacts to a focus change on the receiver node, and does nothing unless the node is attached and
 * the focused flag actually flipped. On gaining focus it launches a node coroutine, collects and
 * acquires a handle stored in acquiredHandle, and reports the node's coordinates to its bounds
 * observer. On losing focus it releases that handle and reports null bounds. In both cases it then
 * invalidates the node and emits focus interactions, keeping the last added event in focusEvent so
 * that a later removal can refer to it.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FocusChangedAction(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<ActiveState, ActiveState, Unit> {
    override fun invoke(previous:ActiveState, current:ActiveState) {
        val focusTargetNode = receiver as FocusTrackingNode

        if (focusTargetNode.isAttached) {
            val focus = current.isFocused
            val oldFocus = previous.isFocused

            // Comparing the two flags skips updates where other parts of the state changed but
            // focus did not, so callbacks and interactions fire once per transition.
            if (focus != oldFocus) {
                focusTargetNode.onFocusChange?.invoke(focus)

                if (focus) {
                    focusTargetNode.coroutineScope().launch(
                        block = NodeCoroutineTask(focusTargetNode, null, 6) as suspend CoroutineScope.() -> Unit
                    )

                    // Collect the handle the node keeps while it is focused.
                    val ref = Ref.ObjectRef<Flagged?>()
                    DrawDelegate.observe(
                        focusTargetNode,
                        ActionCallback3(25, ref, focusTargetNode)
                    )
                    // The ref is read right after observe returns, so only a value stored into it
                    // during that call is picked up, and null means no handle is kept.
                    val focusedRect = ref.element
                    focusedRect?.acquire()

                    focusTargetNode.acquiredHandle = focusedRect
                    val requestedRect = focusTargetNode.coordinates
                    if (requestedRect != null && requestedRect.isAttached()) {
                        val focusOwner = focusTargetNode.findBoundsObserver()
                        focusOwner?.onFocusedBoundsChanged(focusTargetNode.coordinates)
                    }
                } else {
                    focusTargetNode.acquiredHandle?.release()
                    focusTargetNode.acquiredHandle = null
                    val focusOwner = focusTargetNode.findBoundsObserver()
                    focusOwner?.onFocusedBoundsChanged(null)
                }

                ScreenInfoHelper.invalidate(focusTargetNode);

                // notify focus event
                val currentNode = focusTargetNode.interactionSource;
                if (currentNode != null) {
                    val currentFocusEvent = focusTargetNode.focusEvent
                    if (focus) {
                        // A leftover focus event is closed with a removal first, so the source
                        // never sees two added focus events from this node without a removal
                        // between them.
                        if ((currentFocusEvent != null)) {
                            focusTargetNode.emitInteraction(currentNode, PostRemovedEvent(currentFocusEvent));
                            focusTargetNode.focusEvent = null
                        }

                        val focusEvent = PostAddedEvent()
                        focusTargetNode.emitInteraction(currentNode, focusEvent)
                        focusTargetNode.focusEvent = focusEvent
                    } else if (currentFocusEvent != null) {
                        focusTargetNode.emitInteraction(currentNode, PostRemovedEvent(currentFocusEvent))
                        focusTargetNode.focusEvent = null
                    }
                }

            }
        }
    }
}
