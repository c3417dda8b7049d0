/*
 * Runs the owner's view firstAction when kind is 0, otherwise secondAction.
 */
package unnamed

class SuspendAction(private val kind: Int, private val owner: ActionHost) {
    suspend fun run() {
        when (kind) {
            0 -> owner.view.firstAction.execute()
            else -> owner.view.secondAction.perform()
        }
    }
}
