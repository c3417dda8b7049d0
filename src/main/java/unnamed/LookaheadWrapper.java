/*
 * Coordinator for a node's lookahead pass that answers intrinsic sizes, measuring and alignment
 * lines from the owner's layoutNode and its lookahead state. The four intrinsic queries share one
 * pattern: they pass the node's measure scope and child measurables to the intrinsics policy.
 * calculateAlignmentLine lays out the children as a side effect and records every answer in
 * cachedAlignments.
 */
package unnamed;

public final class LookaheadWrapper extends NodeCoordinator2 {

    public LookaheadWrapper(NodeOwner owner) {
        super(owner);
    }

    @Override
    public final int minIntrinsicHeight(int width) {
        // Each query fetches intrinsicsPolicy from the node again, so a policy changed on the node
        // is used on the next call.
        IntrinsicsHolder holder = owner.layoutNode.intrinsicsPolicy();
        MeasureRules rules = holder.policy();
        UiNode node = (UiNode) holder.node;
        return rules.minIntrinsicHeight(node.nodes.measureScope, node.childMeasurables(), width);
    }

    @Override
    public final int minIntrinsicWidth(int height) {
        IntrinsicsHolder holder = owner.layoutNode.intrinsicsPolicy();
        MeasureRules rules = holder.policy();
        UiNode node = (UiNode) holder.node;
        return rules.minIntrinsicWidth(node.nodes.measureScope, node.childMeasurables(), height);
    }

    @Override
    public final int maxIntrinsicHeight(int width) {
        IntrinsicsHolder holder = owner.layoutNode.intrinsicsPolicy();
        MeasureRules rules = holder.policy();
        UiNode node = (UiNode) holder.node;
        return rules.maxIntrinsicHeight(node.nodes.measureScope, node.childMeasurables(), width);
    }

    @Override
    public final int maxIntrinsicWidth(int height) {
        IntrinsicsHolder holder = owner.layoutNode.intrinsicsPolicy();
        MeasureRules rules = holder.policy();
        UiNode node = (UiNode) holder.node;
        return rules.maxIntrinsicWidth(node.nodes.measureScope, node.childMeasurables(), height);
    }

    @Override
    public final void placeChildren() {
        LayoutNodeMeasure lookaheadPass = owner.layoutNode.layoutDelegate.lookaheadPass;
        // No placement is done here; the call is forwarded to the lookahead pass's onNodePlaced.
        lookaheadPass.onNodePlaced();
    }

    @Override
    public final Measured measure(long constraints) {
        // setConstraints comes first, so the constraints are recorded before the measure policy
        // runs.
        setConstraints(constraints);
        NodeOwner nodeOwner = this.owner;
        NodeVector children = nodeOwner.layoutNode.getChildren();
        Object[] content = children.content;
        int size = children.size;
        // Children are not yet used by their parent in this pass
        for (int i = 0; i < size; i++) {
            LayoutNodeMeasure childPass = ((UiNode) content[i]).layoutDelegate.lookaheadPass;
            childPass.usage = UsageState.NotUsed;
        }

        UiNode layoutNode = nodeOwner.layoutNode;
        // The policy measures with this coordinator as its scope; after applyMeasureResult stores
        // the result, the wrapper itself is returned as the Measured value.
        Measured result = layoutNode.measurePolicy.measure(this, layoutNode.childMeasurables(), constraints);
        NodeCoordinator2.applyMeasureResult(this, result);

        return this;
    }


    @Override
    public final int calculateAlignmentLine(Density2 alignmentLine) {
        LayoutNodeMeasure lookaheadPass = owner.layoutNode.layoutDelegate.lookaheadPass;

        AlignmentHelper alignmentLines = lookaheadPass.alignmentLines;
        // No flags change while children are being placed. Otherwise a node in LookaheadMeasuring
        // marks drawDirty, plus layoutPending and layoutPendingForAlignment when its alignment
        // lines are dirty, and a node in any other state requests layout.
        if (!lookaheadPass.isPlacingChildren) {
            LookaheadState lookaheadState = lookaheadPass.lookaheadState;
            if (lookaheadState.layoutState == NodeLayoutState.LookaheadMeasuring) {
                alignmentLines.drawDirty = true;
                if (alignmentLines.dirty) {
                    lookaheadState.layoutPending = true;
                    lookaheadState.layoutPendingForAlignment = true;
                }
            } else {
                alignmentLines.layoutRequested = true;
            }
        }

        // Lay out the children while flagged, so the alignment lines get computed
        AlignmentPlaceable lookaheadDelegate = lookaheadPass.innerCoordinator().lookaheadDelegate;
        if (lookaheadDelegate != null) {
            lookaheadDelegate.placingForAlignment = true;
        }
        lookaheadPass.layoutChildren();
        // The delegate is read again after layoutChildren rather than reused, so the flag is
        // cleared on whichever delegate is current.
        lookaheadDelegate = lookaheadPass.innerCoordinator().lookaheadDelegate;
        if (lookaheadDelegate != null) {
            lookaheadDelegate.placingForAlignment = false;
        }

        Integer remoteAlignment = (Integer) alignmentLines.alignments.get(alignmentLine);

        // A line that is not in the map gives Integer.MIN_VALUE, and that value is cached too.
        int position = remoteAlignment != null
                ? remoteAlignment
                : Integer.MIN_VALUE;

        cachedAlignments.put(alignmentLine, position);

        return position;
    }

}
