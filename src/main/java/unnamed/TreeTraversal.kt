/*
 * Walks a tree of AnchorImpl nodes grouped into LayoutNodes, looking for DrawScopeHost entries
 * that carry the 0x40000 kind bit. The four ancestor functions share one walk: they climb the
 * current LayoutNode's chain through parent links, then jump to the parent LayoutNode and restart
 * from its tail. Inside each chain entry they descend through BaseLayoutNode children to reach
 * hosts. They differ only in the match test (key alone, or key plus exact runtime class) and in
 * whether they return the first match or keep calling a function. visitSubtree walks downward
 * instead, with an explicit stack, and uses TraversalResult to prune or cancel.
 */
package unnamed

object TreeTraversal {

    const val DefaultFlags = 0

    const val DefaultMask = 0

    /**
     * Fetches the nearest ancestor [DrawScopeHost] whose key equals [nodeKey].
     */
    fun AnchorImpl.findAncestorByKey(nodeKey: Any?): DrawScopeHost? {
        // The attachment check only reports; no return follows it in this function.
        if (!node.isAttached) {
            ErrorLogger.report("visitAncestors called on an unattached node")
        }
        // The search starts at this node's parent, so the node itself is never tested, and the
        // outer loop starts from requireLayoutNode().
        var node: AnchorImpl? = this.node.parent
        var layoutNode: LayoutNode? = requireLayoutNode()
        while (layoutNode != null) {
            // When the head's childKindSet lacks 0x40000, this LayoutNode's whole chain is skipped
            // and the walk moves to the parent LayoutNode.
            if (layoutNode.nodes.head.childKindSet and 0x40000 != 0) {
                while (node != null) {
                    // Only chain nodes whose own kindSet has 0x40000 start an inner walk; that
                    // walk can leave the chain through BaseLayoutNode.firstChild, and a local
                    // stack holds the branches still to visit.
                    if (node.kindSet and 0x40000 != 0) {
                        var vertex: AnchorImpl? = node
                        // The stack is allocated only when a BaseLayoutNode has two or more
                        // children with the bit; a single such child is followed directly, with no
                        // allocation.
                        var stack: Buffer2<AnchorImpl>? = null
                        while (vertex != null) {
                            if (vertex is DrawScopeHost) {
                                val node = vertex as DrawScopeHost
                                // Keys are compared with ==, so a null nodeKey matches hosts whose
                                // key() is null; the first match ends the whole search.
                                if (nodeKey == node.key()) {
                                    return node
                                }
                            } else if (vertex.kindSet and 0x40000 != 0 &&
                                vertex is BaseLayoutNode
                            ) {
                                // Children are followed through .child links and counted in mask
                                // when they carry the bit. Example: for children A, B and C with
                                // the bit on A and C, A becomes vertex and B is passed over. C
                                // then raises mask to 2, so A is moved onto the stack, vertex is
                                // cleared and C is pushed as well.
                                var child: AnchorImpl? = vertex.firstChild
                                var mask = 0
                                while (child != null) {
                                    if (child.kindSet and 0x40000 != 0) {
                                        mask++
                                        if (mask == 1) {
                                            vertex = child
                                        } else {
                                            if (stack == null) {
                                                stack = Buffer2(arrayOfNulls(16))
                                            }
                                            if (vertex != null) {
                                                stack.add(vertex)
                                                vertex = null
                                            }
                                            stack.add(child)
                                        }
                                    }
                                    child = child.child
                                }
                                // With exactly one matching child, vertex already points at it, so
                                // continue descends into it and skips the pop; with zero or
                                // several, the next vertex comes from the stack.
                                if (mask == 1) {
                                    continue
                                }
                            }
                            // A host that did not match, a node without the bit, and a branch with
                            // no single child all reach this line; when pop yields null the inner
                            // walk ends and the chain cursor moves on.
                            vertex = pop(stack)
                        }
                    }
                    // node here is the chain cursor again; the host variable declared inside the
                    // loop shadows it only within that block.
                    node = node.parent
                }
            }
            // Once a chain is exhausted, the search moves to the parent LayoutNode and reads its
            // chain from the tail through parent links; a null parent makes node null too and ends
            // both loops.
            layoutNode = layoutNode.parent()
            node = layoutNode?.nodes?.tail
        }
        // Reached only when no host in any ancestor chain matched.
        return null
    }

    /**
     * Fetches the nearest ancestor with the same key and the same class as this node.
     */
    fun DrawScopeHost.findAncestorNode(): DrawScopeHost? {
        if (!(this as AnchorImpl).node.isAttached) {
            ErrorLogger.report("visitAncestors called on an unattached node")
        }
        // Same walk as findAncestorByKey; only the match test below differs.
        var node: AnchorImpl? = (this as AnchorImpl).node.parent
        var layoutNode: LayoutNode? = requireLayoutNode()
        while (layoutNode != null) {
            if (layoutNode.nodes.head.childKindSet and 0x40000 != 0) {
                while (node != null) {
                    if (node.kindSet and 0x40000 != 0) {
                        var vertex: AnchorImpl? = node
                        var stack: Buffer2<AnchorImpl>? = null
                        while (vertex != null) {
                            if (vertex is DrawScopeHost) {
                                val node = vertex as DrawScopeHost
                                // A match needs equal keys and the exact same runtime class, so an
                                // instance of a subclass or superclass with the same key is passed
                                // over.
                                if (key() == node.key() && this::class == node::class) {
                                    return node
                                }
                            } else if (vertex.kindSet and 0x40000 != 0 &&
                                vertex is BaseLayoutNode
                            ) {
                                var child: AnchorImpl? = vertex.firstChild
                                var mask = 0
                                while (child != null) {
                                    if (child.kindSet and 0x40000 != 0) {
                                        mask++
                                        if (mask == 1) {
                                            vertex = child
                                        } else {
                                            if (stack == null) {
                                                stack = Buffer2(arrayOfNulls(16))
                                            }
                                            if (vertex != null) {
                                                stack.add(vertex)
                                                vertex = null
                                            }
                                            stack.add(child)
                                        }
                                    }
                                    child = child.child
                                }
                                if (mask == 1) {
                                    continue
                                }
                            }
                            vertex = pop(stack)
                        }
                    }
                    node = node.parent
                }
            }
            layoutNode = layoutNode.parent()
            node = layoutNode?.nodes?.tail
        }
        return null
    }

    /**
     * Visits the ancestors of this node and runs [function] on each [DrawScopeHost] whose key
     * equals [nodeKey]. Traversal stops as soon as [function] returns false.
     */
    fun AttachedAnchor.visitAncestors(
        nodeKey: Any?,
        function: (DrawScopeHost) -> Boolean
    ) {
        if (!(this as AnchorImpl).node.isAttached) {
            ErrorLogger.report("visitAncestors called on an unattached node")
        }
        // Shares the ancestor walk above, but keeps going after a match instead of returning it.
        var node: AnchorImpl? = (this as AnchorImpl).node.parent
        var layoutNode: LayoutNode? = requireLayoutNode()
        while (layoutNode != null) {
            if (layoutNode.nodes.head.childKindSet and 0x40000 != 0) {
                while (node != null) {
                    if (node.kindSet and 0x40000 != 0) {
                        var vertex: AnchorImpl? = node
                        var stack: Buffer2<AnchorImpl>? = null
                        while (vertex != null) {
                            if (vertex is DrawScopeHost) {
                                val node = vertex as DrawScopeHost
                                if (nodeKey == node.key()) {
                                    // function returning true continues the walk past this host,
                                    // including into further ancestor LayoutNodes; false returns
                                    // at once, and no further hosts are visited.
                                    if (!function.invoke(node)) {
                                        return
                                    }
                                }
                            } else if (vertex.kindSet and 0x40000 != 0 &&
                                vertex is BaseLayoutNode
                            ) {
                                var child: AnchorImpl? = vertex.firstChild
                                var mask = 0
                                while (child != null) {
                                    if (child.kindSet and 0x40000 != 0) {
                                        mask++
                                        if (mask == 1) {
                                            vertex = child
                                        } else {
                                            if (stack == null) {
                                                stack = Buffer2(arrayOfNulls(16))
                                            }
                                            if (vertex != null) {
                                                stack.add(vertex)
                                                vertex = null
                                            }
                                            stack.add(child)
                                        }
                                    }
                                    child = child.child
                                }
                                if (mask == 1) {
                                    continue
                                }
                            }
                            vertex = pop(stack)
                        }
                    }
                    node = node.parent
                }
            }
            layoutNode = layoutNode.parent()
            node = layoutNode?.nodes?.tail
        }
    }

    /**
     * Visits the ancestors with the same key and the same class as this node.
     * Traversal stops as soon as [function] returns false.
     */
    fun DrawScopeHost.visitAncestorsOf(function: (DrawScopeHost) -> Boolean) {
        if (!(this as AnchorImpl).node.isAttached) {
            ErrorLogger.report("visitAncestors called on an unattached node")
        }
        // Combines the key-and-class test of findAncestorNode with the continue-or-stop contract
        // of visitAncestors.
        var node: AnchorImpl? = (this as AnchorImpl).node.parent
        var layoutNode: LayoutNode? = requireLayoutNode()
        while (layoutNode != null) {
            if (layoutNode.nodes.head.childKindSet and 0x40000 != 0) {
                while (node != null) {
                    if (node.kindSet and 0x40000 != 0) {
                        var vertex: AnchorImpl? = node
                        var stack: Buffer2<AnchorImpl>? = null
                        while (vertex != null) {
                            if (vertex is DrawScopeHost) {
                                val node = vertex as DrawScopeHost
                                if (key() == node.key() && this::class == node::class) {
                                    if (!function.invoke(node)) {
                                        return
                                    }
                                }
                            } else if (vertex.kindSet and 0x40000 != 0 &&
                                vertex is BaseLayoutNode
                            ) {
                                var child: AnchorImpl? = vertex.firstChild
                                var mask = 0
                                while (child != null) {
                                    if (child.kindSet and 0x40000 != 0) {
                                        mask++
                                        if (mask == 1) {
                                            vertex = child
                                        } else {
                                            if (stack == null) {
                                                stack = Buffer2(arrayOfNulls(16))
                                            }
                                            if (vertex != null) {
                                                stack.add(vertex)
                                                vertex = null
                                            }
                                            stack.add(child)
                                        }
                                    }
                                    child = child.child
                                }
                                if (mask == 1) {
                                    continue
                                }
                            }
                            vertex = pop(stack)
                        }
                    }
                    node = node.parent
                }
            }
            layoutNode = layoutNode.parent()
            node = layoutNode?.nodes?.tail
        }
    }

    /**
     * Traverses the subtree of this [DrawScopeHost] and runs a callback on all its descendant
     * [DrawScopeHost]s with the same key and the same class as this node.
     *
     * [TraversalResult.SkipSubtreeAndContinueTraversal] will stop traversal of the current subtree.
     * [TraversalResult.CancelTraversal] will cancel traversal completely.
     * [TraversalResult.ContinueTraversal] will continue traversal.
     */
    fun DrawScopeHost.visitSubtree(function: (DrawScopeHost) -> TraversalResult) {
        // Here too the check only reports, and no return follows it.
        if (!(this as AnchorImpl).node.isAttached) {
            ErrorLogger.report("visitSubtreeIf called on an unattached node")
        }

        // Unlike the ancestor walks, this stack is allocated up front with an initial array of 16
        // slots; it holds nodes whose children are still to be visited.
        val stack: Buffer2<AnchorImpl> = Buffer2(arrayOfNulls(16))
        val self = (this as AnchorImpl).node
        // If this node has a .child successor, that successor is the first entry; otherwise
        // addChildren seeds the stack from self.
        val child = self.child
        if (child == null) {
            addChildren(stack, self)
        } else {
            stack.add(child)
        }
        outer@ while (true) {
            // Entries are taken from the end of the stack, so the entry added most recently is
            // handled first; the loop ends only when the stack is empty or the function cancels.
            var index = stack.size
            if (index == 0) {
                return
            }
            index--
            val node = stack.removeAt(index)
            // A popped node whose childKindSet lacks 0x40000 is not scanned; it goes straight to
            // addChildren at the bottom of the loop.
            if (node.childKindSet and 0x40000 != 0) {
                var sibling: AnchorImpl? = node
                // sibling follows .child links from the popped node. Each entry that carries the
                // bit gets the same BaseLayoutNode descent as the ancestor walks, with
                // pendingChildren as its local stack.
                while (sibling != null) {
                    if (sibling.kindSet and 0x40000 != 0) {
                        var next: AnchorImpl? = sibling
                        var pendingChildren: Buffer2<AnchorImpl>? = null
                        while (next != null) {
                            if (next is DrawScopeHost) {
                                // Hosts that fail the key-and-class test count as
                                // ContinueTraversal, so function only ever sees matching hosts.
                                val result = if (key() == next.key() && this::class == next::class) {
                                    function.invoke(next)
                                } else {
                                    TraversalResult.ContinueTraversal
                                }
                                if (result == TraversalResult.CancelTraversal) {
                                    return
                                }
                                // This jumps straight to the next stack entry and drops the rest
                                // of this .child walk, any pendingChildren and the addChildren
                                // call for node.
                                if (result == TraversalResult.SkipSubtreeAndContinueTraversal) {
                                    // skips the children of the current branch
                                    continue@outer
                                }
                            } else if (next.kindSet and 0x40000 != 0 &&
                                next is BaseLayoutNode
                            ) {
                                var grandChild: AnchorImpl? = next.firstChild
                                var mask = 0
                                while (grandChild != null) {
                                    if (grandChild.kindSet and 0x40000 != 0) {
                                        mask++
                                        if (mask == 1) {
                                            next = grandChild
                                        } else {
                                            if (pendingChildren == null) {
                                                pendingChildren = Buffer2(arrayOfNulls(16))
                                            }
                                            if (next != null) {
                                                pendingChildren.add(next)
                                                next = null
                                            }
                                            pendingChildren.add(grandChild)
                                        }
                                    }
                                    grandChild = grandChild.child
                                }
                                // A single matching grandchild is entered directly; zero or
                                // several fall through to pop(pendingChildren).
                                if (mask == 1) {
                                    continue
                                }
                            }
                            next = pop(pendingChildren)
                        }
                    }
                    sibling = sibling.child
                }
            }
            // Children of node are queued only when its scan finished without a skip or a cancel,
            // and later rounds of the outer loop handle them.
            addChildren(stack, node)
        }
    }
}
