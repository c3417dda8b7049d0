/*
 * Builds one vertical chain from its references in a ConstraintStateStore. Each listed key's
 * WidgetRef is first cleared and then linked to its neighbours in list order. The first and last
 * members are anchored to the chain's own top and bottom targets. Margins, gone margins, weights,
 * bias and chain style come from fields and helpers of ChainBase. With an empty list only the
 * clearing pass runs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class ChainApplier extends ChainBase {

    public ChainApplier(ConstraintStateStore state, LayoutMode layoutMode) {
        super(state, layoutMode);
    }

    public final void apply() {
        // Every reference loses its vertical constraints before any link is made, so nothing from
        // an earlier apply mixes with the new chain.
        ArrayList arrayList = this.references;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            Object key = arrayList.get(i);
            this.state.referenceFor(key).clearVertical();
        }
        int size2 = arrayList.size();
        WidgetRef first = null;
        WidgetRef previous = null;
        for (int i2 = 0; i2 < size2; i2++) {
            Object key = arrayList.get(i2);
            WidgetRef current = this.state.referenceFor(key);
            // Only the first element gets a top anchor. topToTop wins over topToBottom; with
            // neither set, the element aligns top-to-top with target 0 and uses its per-key pre
            // margins.
            if (first == null) {
                Object topTarget = this.topToTop;
                if (topTarget != null) {
                    current.alignTopToTop(topTarget);
                    current.marginFor(marginTop).goneMarginFor(marginTopGone);
                } else {
                    Object bottomTarget = this.topToBottom;
                    if (bottomTarget != null) {
                        current.lastConstraint = ConstraintAnchorSide.TOP_TO_BOTTOM;
                        current.topToBottomTarget = bottomTarget;
                        current.marginFor(marginTop).goneMarginFor(marginTopGone);
                    } else {
                        String currentKey = current.key.toString();
                        current.alignTopToTop(0);
                        current.marginValue(preMargin(currentKey)).goneMarginValue(preGoneMargin(currentKey));
                    }
                }
                first = current;
            }
            // From the second element on, previous and current point at each other. previous takes
            // its post margins and current its pre margins.
            if (previous != null) {
                String previousKey = previous.key.toString();
                String currentKey = current.key.toString();
                previous.lastConstraint = ConstraintAnchorSide.BOTTOM_TO_TOP;
                previous.bottomToTopTarget = current.key;
                previous.marginValue(postMargin(previousKey)).goneMarginValue(postGoneMargin(previousKey));
                current.lastConstraint = ConstraintAnchorSide.TOP_TO_BOTTOM;
                current.topToBottomTarget = previous.key;
                current.marginValue(preMargin(currentKey)).goneMarginValue(preGoneMargin(currentKey));
            }
            String weightKey = key.toString();
            // -1 means "no weight": a key missing from weights, or stored as -1, keeps its old
            // weight. For example, weights {"b": 2} sets verticalWeight 2 on b only.
            float weight = -1.0f;
            HashMap map = this.weights;
            if (map.containsKey(weightKey)) {
                weight = ((Float) map.get(weightKey)).floatValue();
            }
            if (weight != -1.0f) {
                current.verticalWeight = weight;
            }
            previous = current;
        }
        // previous now holds the last element; in a one-element list it is also first, so that
        // widget gets both anchors.
        if (previous != null) {
            // bottomToTop wins over bottomToBottom; with neither set, the last element aligns
            // bottom-to-bottom with target 0 and uses its post margins.
            Object topTarget = this.bottomToTop;
            if (topTarget != null) {
                previous.lastConstraint = ConstraintAnchorSide.BOTTOM_TO_TOP;
                previous.bottomToTopTarget = topTarget;
                previous.marginFor(this.marginBottom).goneMarginFor(marginBottomGone);
            } else {
                Object bottomTarget = this.bottomToBottom;
                if (bottomTarget != null) {
                    previous.alignBottomToBottom(bottomTarget);
                    previous.marginFor(this.marginBottom).goneMarginFor(marginBottomGone);
                } else {
                    String previousKey = previous.key.toString();
                    previous.alignBottomToBottom(0);
                    previous.marginValue(postMargin(previousKey)).goneMarginValue(postGoneMargin(previousKey));
                }
            }
        }
        if (first != null) {
            float f = this.bias;
            // A bias of exactly 0.5 leaves first.verticalBias untouched, while 0.3 would be
            // written. Bias and style are stored on the first element only.
            if (f != 0.5f) {
                first.verticalBias = f;
            }
            // SPREAD, SPREAD_INSIDE and PACKED map to 0, 1 and 2; any other style leaves the value
            // unchanged.
            switch (chainStyle) {
                case SPREAD:
                    first.verticalChainStyle = 0;
                    return;
                case SPREAD_INSIDE:
                    first.verticalChainStyle = 1;
                    return;
                case PACKED:
                    first.verticalChainStyle = 2;
                    return;
                default:
                    return;
            }
        }
    }
}
