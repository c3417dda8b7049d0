/*
 * Turns focus events for a text field state into session changes. Each event records the new
 * focus, then starts or ends an input session. On gaining focus it launches a coroutine task with
 * the current layout result. On losing focus it clears the controller.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FocusChangeListener(
    @JvmField val state: DrawScope,
    @JvmField val enabled: Boolean,
    @JvmField val readOnly: Boolean,
    @JvmField val config: PendingRequestHolder,
    @JvmField val handler: ContentCallbacksHolder,
    @JvmField val editor: TextEditor,
    @JvmField val offsetMapping: OffsetTextMapping,
    @JvmField val controller: AcquireStateMachine,
    @JvmField val scope: CoroutineScope,
    @JvmField val focusWatcher: FocusWatcher
) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        val focusState = obj as ActiveState
        val state = this.state

        // An event with unchanged focus returns early, so a repeated event never restarts the
        // session.
        if (state.hasFocus() == focusState.isFocused) {
            return
        }

        state.focused.setValue(focusState.isFocused)

        val b = state.hasFocus()

        // Uses hasFocus() as read after the update. A session starts only if the field is also
        // enabled and not read-only; otherwise any session is ended.
        if (b && enabled && !readOnly) {
            TimelineBinder.startSession(config, state, handler, editor, offsetMapping)
        } else {
            TimelineBinder.endSession(state)
        }

        if (focusState.isFocused) {
            // If no layout result is available yet, no task is launched.
            state.layoutResult()?.let { layout ->
                val task = CoroutineTask(focusWatcher, handler, state, layout, offsetMapping, null, 4)
                scope.launch(block = task)
            }
        }
        if (!focusState.isFocused) {
            controller.update(null)
        }
    }
}
