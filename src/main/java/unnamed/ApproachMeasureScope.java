/*
 * Composes slot content into child layout nodes of a shared root during the approach measure pass
 * and returns those nodes' measurables. Every unit conversion, density and layout call is
 * forwarded to the delegate scope read from the SubcompositionsState. subcompose records each slot
 * id, in call order, in approachComposedSlotIds. It reuses or creates a node for a slot that is
 * not yet known, and marks the slot's child measurables as used. All slot bookkeeping lives in the
 * shared SubcompositionsState, so this class keeps only two references of its own.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ApproachMeasureScope implements SubcomposeMeasureScope, MeasureScope {
    public final SubcompositionsState node;
    public final SlotScope delegate;

    public ApproachMeasureScope(SubcompositionsState node) {
        this.node = node;
        // The delegate is read once here, so a later change to node.scope is not seen by this
        // scope.
        this.delegate = node.scope;
    }

    /**
     * Returns the measurables of the node that holds slotId, composing the content first where
     * needed. Returns an empty list when no node is mapped to the slot, for example when the root
     * is detached and no node was created.
     */
    @Override
    public List subcompose(Object slotId, Function2 content) {
        SubcompositionsState node = this.node;
        ObjectOpenMap precomposeMap = node.precomposeMap;
        ObjectOpenMap slotIdToNode = node.slotIdToNode;
        LayoutNode root = node.root;
        SlotNodeMap approachSlotIdToNode = node.approachSlotIdToNode;
        LayoutNode approachNode = (LayoutNode) approachSlotIdToNode.get(slotId);
        // An approach node that sits before currentIndex among the root's children is returned as
        // it is. This early return skips recording the slot id and leaves currentApproachIndex
        // unchanged.
        if (approachNode != null && ((VectorListView) root.getChildren()).vector.indexOf(approachNode) < node.currentIndex) {
            return approachNode.getMeasurables();
        }
        SlotIdBuffer approachComposedSlotIds = node.approachComposedSlotIds;
        // Rule: currentApproachIndex must not exceed the list size. A breach is only reported, and
        // the code below still runs.
        if (approachComposedSlotIds.size < node.currentApproachIndex) {
            ErrorLogger.report("Error: currentApproachIndex cannot be greater than the size of the"
              + "approachComposedSlotIds list.");
        }
        int size = approachComposedSlotIds.size;
        int index = node.currentApproachIndex;
        // At the end of the list the id is appended; otherwise the entry at the index is
        // overwritten. For example, with size 3 and index 1, elements[1] is replaced and the size
        // stays 3.
        if (size == index) {
            approachComposedSlotIds.add(slotId);
        } else {
            Object[] elements = approachComposedSlotIds.elements;
            Object previous = elements[index];
            elements[index] = slotId;
        }
        // Advances once per recorded slot, so the next call writes the next position.
        node.currentApproachIndex++;
        // A slot with no node yet takes the precompose path. A slot that already has a node goes
        // to the else branch.
        if (!slotIdToNode.containsKey(slotId)) {
            // A node is created and composed only while the root is attached. A detached root
            // still gets a precompose entry below, but no node.
            if (root.isAttached()) {
                node.validateState();
                if (!approachSlotIdToNode.containsKeyFallback(slotId)) {
                    precomposeMap.removeKey(slotId);
                    Object slotNode = slotIdToNode.get(slotId);
                    if (slotNode == null) {
                        // A reusable node is moved to the end of the root's children, and
                        // precomposedCount counts it as one of the precomposed nodes kept there.
                        slotNode = node.takeReusableNode(slotId);
                        if (slotNode != null) {
                            node.move(((VectorListView) root.getChildren()).vector.indexOf(slotNode), ((VectorListView) root.getChildren()).vector.size);
                            node.precomposedCount++;
                        } else {
                            int childCount = ((VectorListView) root.getChildren()).vector.size;
                            LayoutNode newNode = new LayoutNode(2);
                            // The flag is set around insertAt so that adding the child does not
                            // trigger a remeasure of the root; it is cleared right after.
                            root.ignoreRemeasureRequests = true;
                            root.insertAt(childCount, newNode);
                            root.ignoreRemeasureRequests = false;
                            node.precomposedCount++;
                            slotNode = newNode;
                        }
                        slotIdToNode.insertEntry(slotId, slotNode);
                    }
                    node.subcompose((LayoutNode) slotNode, slotId, false, content);
                }
            }
            // The handle is recorded whether or not a node was made, using an empty handle when
            // the root is detached.
            precomposeMap.insertEntry(slotId, !root.isAttached() ? new EmptyPrecomposedHandle() : new PrecomposedHandle(node, slotId));
            // While the root is laying out, it asks for a remeasure directly; otherwise it
            // schedules one.
            if (root.layoutDelegate.state == LayoutState.LayingOut) {
                root.requestRemeasure(true);
            } else {
                LayoutNode.scheduleRemeasure(root, true, 6);
            }
        } else {
            LayoutNode existingNode = (LayoutNode) slotIdToNode.get(slotId);
            NodeState nodeState = existingNode != null ? (NodeState) node.nodeToNodeState.get(existingNode) : null;
            // The condition reduces to nodeState != null && nodeState.isExpanded, so an existing
            // slot is recomposed only when its state is expanded.
            if (!(nodeState == null || !nodeState.isExpanded)) {
                node.subcompose(existingNode, slotId, false, content);
            }
        }
        LayoutNode slotNode = (LayoutNode) slotIdToNode.get(slotId);
        if (slotNode != null) {
            List measurables = slotNode.layoutDelegate.measureDelegate.childMeasurables();
            VectorListView listView = (VectorListView) measurables;
            int count = listView.vector.size;
            // Each child measurable returned here is flagged as used through its measureState.
            for (int i = 0; i < count; i++) {
                ((ChildMeasurable) listView.get(i)).measureState.isUsed = true;
            }
            return measurables;
        }
        return CollectionsKt.emptyList();
    }

    @Override
    public float toPx(float f) {
        // Multiplies by density. For example, a density of 2.0 turns 8f into 16f.
        return delegate.getDensity() * f;
    }

    @Override
    public ViewModelContract layout(int width, int height, Map alignmentLines, Function1 rulers, Function1 placementBlock) {
        return delegate.layout(width, height, alignmentLines, rulers, placementBlock);
    }

    @Override
    public ViewModelContract layout(int width, int height, Map alignmentLines, Function1 placementBlock) {
        // This overload passes null for rulers.
        return delegate.layout(width, height, alignmentLines, null, placementBlock);
    }

    @Override
    public int roundToPx(float f) {
        return delegate.roundToPx(f);
    }

    @Override
    public float getFontScale() {
        return delegate.fontScale;
    }

    @Override
    public float getDensity() {
        return delegate.density;
    }

    @Override
    public long toSp(float value) {
        return delegate.toSp(value);
    }

    @Override
    public float toDp(float value) {
        // Divides by density, the inverse of toPx(float). For example, 16f at a density of 2.0
        // gives 8f.
        return value / delegate.getDensity();
    }

    @Override
    public float toPx(long value) {
        return delegate.toPx(value);
    }

    @Override
    public float toDp(int i) {
        return delegate.toDp(i);
    }

    @Override
    public float toDp(long value) {
        return delegate.toDp(value);
    }

    @Override
    public long toSize(long value) {
        return delegate.toSize(value);
    }

    @Override
    public int roundToPx(long value) {
        return delegate.roundToPx(value);
    }

    @Override
    public boolean getIsLookingAhead() {
        return delegate.getIsLookingAhead();
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return delegate.layoutDirection;
    }

    @Override
    public long dpToSp(float value) {
        return delegate.dpToSp(value);
    }

    @Override
    public long toDpSize(long value) {
        return delegate.toDpSize(value);
    }
}
