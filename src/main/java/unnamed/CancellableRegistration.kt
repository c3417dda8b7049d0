/*
 * Cancel removes the task from its owner, releases it when it was the active one, detaches this
 * registration and fires the task's callback.
 */
package unnamed

class CancellableRegistration(val owner : Group2, val task : Entry) : Cancellable2 {

    override fun cancel() {
        owner.tasks.remove(task)

        with (owner) {
            if (active == task) {
                task.release()
                active = null
            }
        }

        with (task) {
            registrations.remove(this@CancellableRegistration)
            onCancel?.invoke()
            // Cleared so a repeat cancel skips the callback.
            onCancel = null
        }
    }
}
