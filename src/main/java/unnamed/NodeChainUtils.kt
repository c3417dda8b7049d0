/*
 * Top-level helpers for packed 32-bit ranges and for walking the modifier-node tree. packRange and
 * coerceRange share one layout: start in the high 32 bits and end in the low 32 bits. coerceRange
 * reuses packRange only when clamping changed a value. bringIntoView searches ancestors for a
 * bring-into-view parent and forwards the request to it. rootLookaheadDelegate climbs to the
 * outermost lookahead root.
 */
package unnamed

/**
 * Negative ends are rejected before packing. For example, packRange(3, 7) yields
 * 0x0000000300000007.
 */
fun packRange(start: Int, end: Int): Long {
    if (start < 0 || end < 0) {
        TextPreconditions.throwIllegalArgumentException(
            "start and end cannot be negative. [start: $start, end: $end]"
        )
    }

    val castStart = start.toLong() shl 32
    val castEnd = end.toLong() and 0xFFFFFFFF
    return castStart or castEnd
}

/**
 * A detached node returns quietly with no request made.
 */
suspend fun bringIntoView(delegatableNode: DelegatableNode, rectProvider: Function0<*>) {
    if (!delegatableNode.node.isAttached) {
        return
    }
    if (!delegatableNode.node.isAttached) {
        NodePreconditions.throwIllegalStateException("visitAncestors called on an unattached node")
    }

    // Walk up the ancestors (0x80000 is the bring-into-view node kind) until a parent is found,
    // descending into delegating nodes with an explicit stack.
    var current: ModifierNode? = delegatableNode.node.parent
    var layout: LayoutNode? = DelegatableNodes.requireLayoutNode(delegatableNode)
    var found: BringIntoViewParentNode? = null
    search@ while (layout != null) {
        // The aggregate kind set lets a whole layout node be skipped when nothing in its chain has
        // the bring-into-view bit.
        if ((layout.nodes.head.aggregateChildKindSet and 0x80000) != 0) {
            while (current != null) {
                if ((current.kindSet and 0x80000) != 0) {
                    var candidate: ModifierNode? = current
                    var stack: MutableVector<ModifierNode>? = null
                    // Depth-first search through delegates. The first matching delegate replaces
                    // the candidate in place, and further matches go onto a stack that starts with
                    // room for 16.
                    while (candidate != null) {
                        if (candidate is BringIntoViewParentNode) {
                            found = candidate
                            break@search
                        }
                        if ((candidate.kindSet and 0x80000) != 0 && candidate is DelegatingNode) {
                            var delegate: ModifierNode? = candidate.delegate
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.kindSet and 0x80000) != 0) {
                                    count++
                                    if (count == 1) {
                                        candidate = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = MutableVector(arrayOfNulls<ModifierNode>(16))
                                        }
                                        if (candidate != null) {
                                            stack.add(candidate)
                                            candidate = null
                                        }
                                        stack.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        // Takes the next pending delegate from the stack. A null result ends the
                        // scan of this chain element.
                        candidate = DelegatableNodes.popNode(stack)
                    }
                }
                current = current.parent
            }
        }
        // Moving up one layout node restarts from the tail of its chain, so nodes nearer the child
        // are checked first.
        layout = layout.parent
        current = layout?.nodes?.tail
    }

    // If no ancestor qualifies, nothing is requested.
    val parent = found ?: return
    val coordinates = DelegatableNodes.requireLayoutCoordinates(delegatableNode)
    parent.bringChildIntoView(coordinates, DispatchingLambda(7, rectProvider, coordinates))
}

// Clamps both ends of the packed range into 0..maximumValue.
fun coerceRange(maximumValue: Int, range: Long): Long {
    // For example, a range of start 5 and end 12 with maximumValue 10 clamps only the end, giving
    // packRange(5, 10).
    val start = (range shr 32).toInt()
    var coercedStart = if (start < 0) 0 else start
    if (coercedStart > maximumValue) {
        coercedStart = maximumValue
    }
    val end = (range and 0xFFFFFFFF).toInt()
    var coercedEnd = if (end < 0) 0 else end
    if (coercedEnd > maximumValue) {
        coercedEnd = maximumValue
    }
    // An unchanged range is returned as is, without repacking.
    if (coercedStart == start && coercedEnd == end) {
        return range
    }
    return packRange(coercedStart, coercedEnd)
}

/**
 * Follows lookaheadRoot through parents until the parent has none. The !! calls throw if a parent
 * vanishes or the outer coordinator has no lookahead delegate.
 */
fun rootLookaheadDelegate(delegate: LookaheadDelegate): LookaheadDelegate {
    var layoutNode = delegate.coordinator.layoutNode
    while (layoutNode.parent?.lookaheadRoot != null) {
        layoutNode = layoutNode.parent!!.lookaheadRoot!!
    }
    return layoutNode.nodes.outerCoordinator.lookaheadDelegate!!
}
