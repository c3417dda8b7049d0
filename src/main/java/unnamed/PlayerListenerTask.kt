/*
 * Runnable that dispatches one player event, chosen by type, to the owner's host: type 0 calls
 * youTubePlayerInitListener with the target, type 3 passes getInstance() to each listener's
 * onInstanceReady, and any other type calls getInstance() once per listener without notifying
 * them.
 */
package unnamed

class PlayerListenerTask(val owner: PlayerHostOwner, val type: Int) : Runnable {

    // The value is not forwarded to the listeners
    constructor(owner: PlayerHostOwner, value: Float, type: Int) : this(owner, type)

    override fun run() {
        val holder = owner.host
        when (type) {
            0 -> {
                holder.youTubePlayerInitListener.invoke(holder.target)
            }
            3 -> {
                val listeners = holder.listeners
                for (it in listeners) {
                    it.onInstanceReady(holder.getInstance())
                }
            }
            else -> {
                // The listeners' callbacks for these events do nothing
                val listeners = holder.listeners
                for (it in listeners) {
                    holder.getInstance()
                }
            }
        }
    }
}
