/*
 * Computes one of five derived values from a ConversationState, chosen by the mode given at
 * construction and produced on each invoke. Modes 0 and 1 pick the current item: a pending item
 * wins, otherwise the item is derived from the float offset. Mode 2 gives how far the offset has
 * moved between two anchor positions, clamped to 0..1. Mode 3 returns the anchors, and any other
 * mode pairs them with the friend-groups state value.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class StateValueFactory implements Function0 {

    public final int mode;
    public final ConversationState state;

    public StateValueFactory(ConversationState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        float fraction;
        switch (this.mode) {
            case 0:
                Object item = ((ParcelableMutableState) this.state.pendingItem).getValue();
                // With no pending item, the item is derived from the offset. A NaN offset falls
                // back to the target item unchanged.
                if (item == null) {
                    float offset = ((FloatHolder) this.state.offset).getFloatValue();
                    if (!Float.isNaN(offset)) {
                        item = this.state.computeTargetItem(offset, 0.0F, ((ParcelableMutableState) this.state.targetItem).getValue());
                    } else {
                        item = ((ParcelableMutableState) this.state.targetItem).getValue();
                    }
                }

                return item;
            case 1:
                item = ((ParcelableMutableState) this.state.pendingItem).getValue();
                if (item == null) {
                    float offset = ((FloatHolder) this.state.offset).getFloatValue();
                    if (!Float.isNaN(offset)) {
                        Object targetItem = ((ParcelableMutableState) this.state.targetItem).getValue();
                        SheetAnchors anchors = this.state.getAnchors();
                        float targetPosition;
                        // If the target sits exactly at the offset or has no position, the target
                        // itself is used. Otherwise the closest anchor is searched with true when
                        // the target position is below the offset and false when it is above.
                        if ((targetPosition = anchors.positionOf(targetItem)) != offset && !Float.isNaN(targetPosition)) {
                            if (targetPosition < offset) {
                                item = anchors.closestAnchor(offset, true);
                            } else {
                                item = anchors.closestAnchor(offset, false);
                            }

                            // A null from closestAnchor falls through to the target item.
                            if (item != null) {
                                return item;
                            }
                        }

                        item = targetItem;
                    } else {
                        item = ((ParcelableMutableState) this.state.targetItem).getValue();
                    }
                }

                return item;
            case 2:
                // fraction briefly holds the target item's position, which serves as the start of
                // the range.
                fraction = this.state.getAnchors().positionOf(((ParcelableMutableState) this.state.targetItem).getValue());
                float distance =
                        this.state.getAnchors().positionOf(((StateHolderFlow) this.state.blockStatusState).getValue())
                                - fraction;
                float progress;
                // A span that is NaN or under 1e-6 counts as already arrived and gives 1.
                if (!Float.isNaN((progress = Math.abs(distance))) && progress > 1.0E-6F) {
                    // With a start of 100, an end of 300 and a current offset of 150, this gives
                    // (150 - 100) / 200 = 0.25. A negative result or one within 1e-6 of 0 snaps to
                    // 0, and anything above 0.999999 snaps to 1.
                    progress = (this.state.currentOffset() - fraction) / distance;
                    if (!(progress < 1.0E-6F)) {
                        if (progress > 0.999999F) {
                            fraction = 1.0F;
                        } else {
                            fraction = progress;
                        }
                    } else {
                        fraction = 0.0F;
                    }
                } else {
                    fraction = 1.0F;
                }

                return fraction;
            case 3:
                return this.state.getAnchors();
            default:
                SheetAnchors anchors = this.state.getAnchors();
                Object value = ((StateHolderFlow) this.state.friendGroupsState).getValue();
                Pair pair = new Pair<>(anchors, value);
                return pair;
        }
    }
}
