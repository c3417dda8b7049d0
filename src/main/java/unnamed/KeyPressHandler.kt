/*
 * Turns key presses into clicks and long presses for a clickable node. A key-down starts a job per
 * key code that waits the system long-press timeout and then runs keyAction; the matching key-up
 * cancels that job if still pending and fires onClick, or drops the click if the job had already
 * finished. pressJobs is the state shared by the down and up handlers, and cancelAllJobs clears it
 * when input or the press is cancelled. When keyAction is set, an accessibility long-click action
 * is also exposed.
 */
package unnamed

import android.view.KeyEvent

import android.view.ViewConfiguration

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class KeyPressHandler(
    interactionSource: EventEmitter,
    keyUpAction: (() -> Unit)?,
    var keyAction: (() -> Unit)?,
    pointerEventPass: Boolean
) : AndroidOwner(interactionSource, null, pointerEventPass, true, null, null, keyUpAction) {
    var pressEnabled = true
    /**
     * Keyed by key id, so holding one key repeats no jobs while a second key gets its own.
     */
    val pressJobs = ScatterLongMap<Job>()
    val releaseJobs = ScatterLongMap<KeyClickState>()

    override fun createPointerInput(): SuspendingPointerInputNode {
        return SuspendingPointerInputNode(null, null, ItemKeyHolder(this, 1))
    }

    override fun applyToPointer(
        pointer: LayoutTarget
    ) {
        // The accessibility long-click action is added only when there is a long-press action to
        // run.
        if (this.keyAction != null) {
            val serializableLambda = ResultFunction(this, 11)
            (pointer as SemanticsConfigurationHolder).set(
                SemanticsActions.onLongClick,
                AccessibilityAction(null, serializableLambda)
            )
        }
    }

    override fun onKeyDown(keyEvent: KeyEvent): Boolean {
        val keyCode = EventUtils.keyCodeToId(keyEvent)
        val jobs = this.pressJobs
        val didPress: Boolean
        // Returns true only when a new job is started; with no keyAction or a job already pending
        // for this key it returns false.
        if (this.keyAction != null && jobs.get(keyCode) == null) {
            jobs.put(keyCode, this.coroutineScope.launch {
                delay(ViewConfiguration.getLongPressTimeout().toLong())
                // keyAction is read again after the delay, so the value current at that moment
                // runs, and nothing runs if it was cleared.
                keyAction?.invoke()
            })
            didPress = true
        } else {
            didPress = false
        }
        this.releaseJobs.get(keyCode)

        return didPress
    }

    override fun onKeyUp(keyEvent: KeyEvent) {
        // Set when the press job already finished, so the click is not delivered
        var consumed = false
        val keyCode = EventUtils.keyCodeToId(keyEvent)
        val pressJobs = this.pressJobs
        // Released before the timeout, the job is still active, gets cancelled and the click
        // fires; held past it, the job has finished and the click is dropped.
        if (pressJobs.get(keyCode) != null) {
            val job = pressJobs.get(keyCode)
            if (job != null) {
                if (job.isActive) {
                    job.cancel()
                } else {
                    consumed = true
                }
            }
            // Removing the entry lets the next press of the same key start a new job.
            pressJobs.remove(keyCode)
        }
        // With no job recorded for the key, for example when keyAction is null, consumed stays
        // false and the click is delivered.
        if (!consumed) {
            this.onClick.invoke()
        }
    }

    override fun onCancelInput() {
        cancelAllJobs()
    }
    override fun onCancelPress() {
        cancelAllJobs()
    }
    /**
     * Cancels and empties both maps, so a later key-up finds no job and delivers a plain click.
     */
    fun cancelAllJobs() {
        pressJobs.forEachValue { job -> job.cancel() }
        pressJobs.clear()

        releaseJobs.forEachValue { state -> state.job.cancel() }
        releaseJobs.clear()
    }
}
