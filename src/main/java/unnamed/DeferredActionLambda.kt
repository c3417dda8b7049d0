/*
 * Runs one of two deferred steps on the owner, chosen by the action code fixed at construction.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class DeferredActionLambda(
    private val owner: NodeOwner,
    private val action: Int
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        when (action) {
            0 -> {
                // Action 0 asserts drawTarget is non-null, so invoking it while drawTarget is null
                // throws NullPointerException.
                val node = owner.drawTarget!!
                owner.drawContents(node, owner.drawLayer)
            }
            else -> owner.parent?.invalidateLayer()
        }
    }
}
