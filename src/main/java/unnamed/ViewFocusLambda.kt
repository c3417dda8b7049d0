/*
 * Serves a ComposeAndroidView as one callable whose behaviour is chosen by kind. Kind 0 answers an
 * input mode request. Kind 1 maps a key event to a focus direction and moves focus inside Compose,
 * then, for next and previous, to other Android views under the root. Kind 2 runs an action on the
 * view's handler thread. Any other kind builds a ComposerScope from the view, its text input
 * service and the given scope.
 */
package unnamed

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import kotlinx.coroutines.CoroutineScope

class ViewFocusLambda(
    val view: ComposeAndroidView,
    val kind: Int
) : (Any) -> Any? {

    override fun invoke(param: Any): Any? {
        when (kind) {
            0 -> {
                val source = (param as InputSource2).mode
                // Mode 1 reports touch mode. Mode 2 asks for focus from touch only in touch mode
                // and otherwise succeeds at once. Any other mode returns false.
                return when (source) {
                    1 -> view.isInTouchMode()
                    2 -> if (view.isInTouchMode()) {
                        view.requestFocusFromTouch()
                    } else {
                        true
                    }
                    else -> false
                }
            }
            1 -> {
                val event = (param as KeyEventWrapper).nativeKeyEvent
                val keyCode = EventUtils.keyCodeToId(event)
                // Keys are tried in this order and the first match wins. Tab gives 2 with shift
                // and 1 without. An unmatched key returns false, so the event is not consumed.
                val direction: FocusDirection? = when {
                    KeyMatcher.matches(keyCode, KeyMatcher.navigatePrevious) -> FocusDirection(2)
                    KeyMatcher.matches(keyCode, KeyMatcher.navigateNext) -> FocusDirection(1)
                    KeyMatcher.matches(keyCode, KeyMatcher.tab) -> {
                        FocusDirection(if (event.isShiftPressed) 2 else 1)
                    }
                    KeyMatcher.matches(keyCode, KeyMatcher.directionRight) -> FocusDirection(4)
                    KeyMatcher.matches(keyCode, KeyMatcher.directionLeft) -> FocusDirection(3)
                    KeyMatcher.matches(keyCode, KeyMatcher.directionUp) ||
                    KeyMatcher.matches(keyCode, KeyMatcher.pageUp) -> FocusDirection(5)
                    KeyMatcher.matches(keyCode, KeyMatcher.directionDown) ||
                    KeyMatcher.matches(keyCode, KeyMatcher.pageDown) -> FocusDirection(6)
                    KeyMatcher.matches(keyCode, KeyMatcher.directionCenter) ||
                    KeyMatcher.matches(keyCode, KeyMatcher.enter) ||
                    KeyMatcher.matches(keyCode, KeyMatcher.numPadEnter) -> FocusDirection(7)
                    KeyMatcher.matches(keyCode, KeyMatcher.back) ||
                    KeyMatcher.matches(keyCode, KeyMatcher.escape) -> FocusDirection(8)
                    else -> null
                }
                if (direction == null) {
                    return false
                }
                val dirValue = direction.value
                // Only events of type 2 are handled; any other type returns false, even when the
                // key maps to a direction.
                return if (EventUtils.getKeyEventType(event) != 2) {
                    false
                } else {
                    val focusKey = RememberUtils.toFocusKey(dirValue)
                    val previouslyFocusedRect = view.getEmbeddedViewFocusRect()
                    val maybeHandled = (view.getFocusOwner() as FocusRootHolder)
                        .focusSearch(
                            dirValue,
                            previouslyFocusedRect,
                            DelegatingLambda(direction, 1)
                        )
                    // A null result from focusSearch counts as consumed, as does true. Only false
                    // goes on to search outside Compose.
                    if (maybeHandled != null) {
                        if (maybeHandled) {
                            return true
                        }
                    } else {
                        return true
                    }
                    // Only directions 1 and 2, which the key mapping gives for next, previous and
                    // tab, may leave Compose for another Android view.
                    if (dirValue != 1 && dirValue != 2) {
                        return false
                    }
                    if (focusKey != null) {
                        val finder = ViewFocusFinder.instance.get()!!
                        // Look for the next focusable view that is not inside this view
                        var nextView: View? = view
                        // Each pass asks the finder for the next view after nextView. A null
                        // result ends the loop and reaching this view again stops it. A view
                        // nested inside this view restarts the search from that view.
                        search@ while (nextView != null) {
                            nextView = finder.findNextFocus(focusKey, nextView, view.getRootView() as ViewGroup)
                            if (nextView == null) {
                                continue
                            }
                            if (nextView == view) {
                                break
                            }
                            var parent: ViewParent? = nextView.getParent()
                            while (parent != null) {
                                if (parent === view) {
                                    continue@search
                                }
                                parent = parent.getParent()
                            }
                            break
                        }
                        // Coming back round to this view means no focusable view outside it was
                        // found.
                        if (nextView == view) {
                            nextView = null
                        }
                        if (nextView != null) {
                            val rect: Rect? = if (previouslyFocusedRect != null) {
                                RectConversions.toAndroidRect(previouslyFocusedRect)
                            } else {
                                null
                            }
                            if (rect == null) {
                                ErrorUtils.throwIllegalState("Invalid rect")
                                return null
                            }
                            val root = view.getRootView() as ViewGroup
                            // The focused rect is mapped from this view's coordinates into the
                            // root's, then into the target's, before it is passed to requestFocus.
                            root.offsetDescendantRectToMyCoords(view, rect)
                            root.offsetRectIntoDescendantCoords(nextView, rect)
                            if (RememberUtils.requestFocus(nextView, focusKey, rect)) {
                                return true
                            }
                        }
                    }
                    // When focus cannot be cleared, the event counts as handled. Otherwise focus
                    // is searched again with no previous rect, and a null result also counts as
                    // handled.
                    if (!(view.getFocusOwner() as FocusRootHolder).clearFocus(dirValue, false, false)) {
                        return true
                    }
                    return (view.getFocusOwner() as FocusRootHolder).focusSearch(
                        dirValue,
                        null,
                        DelegatingLambda(direction, 0)
                    ) ?: true
                }
            }
            2 -> {
                val action = param as () -> Unit
                val handler = view.getHandler()
                // The action runs inline when the current thread's looper is the handler's;
                // otherwise it is posted. With no handler, it runs inline only on a thread without
                // a looper, and otherwise nothing happens.
                if ((handler?.looper ?: null) == Looper.myLooper()) {
                    action.invoke()
                } else {
                    view.getHandler()?.post(ViewFocusPost(action, 1))
                }
                return Unit
            }
            else -> {
                val scope = param as CoroutineScope
                return ComposerScope(view, view.getTextInputService(), scope)
            }
        }
    }
}
