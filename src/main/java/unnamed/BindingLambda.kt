/*
 * Acts as a two-argument callback whose behaviour is chosen by kind. Kind 0 stores a
 * CompositionParent as the parent context of the owner's state. Kind 1 installs a PolicyAdapter on
 * a TreeNode. Any other kind attaches or reuses the node's SubcompositionState, makes it current
 * on the owner and prepares it.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class BindingLambda(
    @JvmField val owner: SubcomposeHost,
    @JvmField val kind: Int
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {

    override fun invoke(node: Any?, value: Any?) {
        when (kind) {
            0 -> {
                val parent = value as CompositionParent
                owner.requireState().parentContext = parent
            }

            1 -> {
                val treeNode = node as TreeNode
                val block = value as Function2<*, *, *>
                val state = owner.requireState()
                val message = state.intrinsicsMessage
                treeNode.setPolicy(PolicyAdapter(state, block, message))
            }

            else -> {
                val treeNode = node as TreeNode
                val reusePolicy = owner.reusePolicy
                // Reuse the node's existing state or attach a fresh one
                var scopedState = treeNode.subcompositionState
                if (scopedState == null) {
                    scopedState = SubcompositionState(treeNode, reusePolicy)
                    treeNode.subcompositionState = scopedState
                }
                // This must run first, so that the requireState calls below return this node's
                // state.
                owner.currentState = scopedState
                owner.requireState().prepare()
                val listener = owner.requireState()
                // Slots are trimmed and the root is remeasured only when the policy actually
                // changes; an equal policy skips all three steps.
                if (listener.reusePolicy != reusePolicy) {
                    listener.reusePolicy = reusePolicy
                    listener.trimSlots(false)
                    TreeNode.requestRemeasure(listener.root, false, 7)
                }
            }
        }
    }
}
