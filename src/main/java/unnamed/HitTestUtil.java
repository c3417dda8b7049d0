/*
 * Tests whether a packed point falls inside the rectangle of a tree node on screen. It does so
 * only when both the node's owner and the owning layout coordinator's measure state are attached;
 * otherwise it returns false.
 */
package unnamed;

public abstract class HitTestUtil {
    // Positions and sizes are packed into a long: x / width in the high 32 bits, y / height in the low 32 bits.
    public static final boolean containsPoint(LinkedTreeNode linkedTreeNode, long point) {
        if (linkedTreeNode.owner.isAttached) {
            LayoutCoordinator coordinator = DelegatableNodeUtils.ownerOf(linkedTreeNode).layout.coordinator;
            if (coordinator.measureState.isAttached) {
                // The position and the point store float bits in each half. The stamp size stores
                // plain ints, so it is cast rather than bit-converted.
                long position = coordinator.readPosition(0L);
                float left = Float.intBitsToFloat((int) (position >> 32));
                float top = Float.intBitsToFloat((int) (position & 0xFFFFFFFFL));
                long size = linkedTreeNode.stamp;
                float bottom = (int) (size & 0xFFFFFFFFL) + top;
                float x = Float.intBitsToFloat((int) (point >> 32));
                // Both edges are inclusive. For example, with left 10 and width 20, x values 10
                // through 30 pass.
                if (left <= x && x <= (int) (size >> 32) + left) {
                    float y = Float.intBitsToFloat((int) (point & 0xFFFFFFFFL));
                    if (top <= y && y <= bottom) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
