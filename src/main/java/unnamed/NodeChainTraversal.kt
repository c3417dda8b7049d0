/*
 * Walks a layout node's node chain from its head and collects semantics into the configuration
 * held by configRef. Each node whose kind set has bit 8 is visited along with its matching
 * delegates. An explicit stack replaces recursion, so branching delegates are visited without
 * extra call depth. A dismissible provider replaces configRef's element with a fresh configuration
 * before binding, so it and later providers bind into that new object. The caller shares configRef
 * and reads the final element after invoke returns.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class NodeChainTraversal(
    val layoutNode: LayoutTreeNode,
    val configRef: Ref.ObjectRef<SemanticsConfiguration2>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val nodeChain = layoutNode.nodeChain
        // Only walk the chain when some node in it carries kind bit 8.
        if ((nodeChain.head.aggregateChildKindSet and 8) != 0) {
            var node: ChainNode? = nodeChain.head
            while (node != null) {
                // Nodes lacking bit 8 in their own kind set are skipped, but the walk still moves
                // on through next.
                if ((node.kindSet and 8) != 0) {
                    // Visit the node and its delegates, keeping pending ones on an explicit stack.
                    var current: ChainNode? = node
                    // The stack is created only once a node has two or more matching delegates;
                    // with zero or one it stays null.
                    var stack: NodeVector? = null
                    while (current != null) {
                        // A provider is bound and not descended into; the loop then pops the next
                        // pending node.
                        if (current is SemanticsProvider) {
                            val semanticsModifier = current
                            if (semanticsModifier.isDismissible()) {
                                val config = SemanticsConfiguration2()
                                // configRef is updated before bind, so this provider and every
                                // later one bind into the new object, and earlier bound values
                                // stay in the old one.
                                configRef.element = config
                                config.dismissible = true
                            }
                            if (semanticsModifier.isPending()) {
                                // Pending is set on whichever configuration is current at this
                                // point, which may be the one just created above.
                                configRef.element.pending = true
                            }
                            semanticsModifier.bind(configRef.element)
                        } else if ((current.kindSet and 8) != 0 && current is BaseLayoutNode) {
                            var tempDelegateTail: ChainNode? = current.delegate
                            var count = 0

                            // Scans the nextDelegate list and counts the delegates that carry bit
                            // 8.
                            while (tempDelegateTail != null) {
                                if ((tempDelegateTail.kindSet and 8) != 0) {
                                    count++
                                    if (count == 1) {
                                        // The first match becomes current directly, so the
                                        // single-delegate case never touches the stack.
                                        current = tempDelegateTail
                                    } else {
                                        if (stack == null) {
                                            stack = NodeVector(arrayOfNulls<ChainNode>(16))
                                        }
                                        // From the second match on, the first match held in
                                        // current is pushed too. For example, matches A, B and C
                                        // are pushed as A, B, C and popped as C, B, A.
                                        if (current != null) {
                                            stack.add(current)
                                            current = null
                                        }
                                        stack.add(tempDelegateTail)
                                    }
                                }
                                tempDelegateTail = tempDelegateTail.nextDelegate
                            }

                            // With exactly one match, the loop visits it next without popping.
                            if (count == 1) {
                                continue
                            }
                        }
                        // Takes the next pending node from the stack; when none comes back,
                        // current is null and the inner loop ends.
                        current = DelegatableNodeUtils.pop(stack)
                    }
                }
                node = node.next
            }
        }
    }
}
