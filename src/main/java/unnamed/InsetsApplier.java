/*
 * Uses variant to choose how an insets animation is adjusted: 0 treats group as a
 * ComposeViewHolder, and any other value treats it as a PaddedScrollView. For the scroll view,
 * onProgress and onStart measure the gaps between its edges and its first child. For the Compose
 * holder, onStart measures the gaps between its layout node and the root. When all gaps are zero
 * the input is returned unchanged.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * An insets animation callback that reduces the insets by the space between the
 * {@link ViewGroup}'s bounds and its content.
 */
public final class InsetsApplier extends InsetsAnimationCallback {
    public final int variant;
    public final ViewGroup group;

    public InsetsApplier(ViewGroup view, int i) {
        super(1);
        this.variant = i;
        this.group = view;
    }

    @Override // unnamed.InsetsAnimationCallback
    public final InsetsCompat onProgress(InsetsCompat windowInsets, List list) {
        switch (this.variant) {
            case 0:
                // The Compose variant leaves progress adjustment entirely to adjustInsets.
                return ((ComposeViewHolder) this.group).adjustInsets(windowInsets);
            default:
                PaddedScrollView paddedScrollView = (PaddedScrollView) this.group;
                // When skipInsetAdjustment is set, the insets pass through untouched.
                if (!paddedScrollView.skipInsetAdjustment) {
                    View childAt = paddedScrollView.getChildAt(0);
                    // Gaps are clamped at 0, so a child overhanging an edge adds nothing; width
                    // 1080 with the child's left at 20 and right at 1040 gives a left gap of 20
                    // and a right gap of 40.
                    int max = Math.max(0, childAt.getLeft());
                    int max2 = Math.max(0, childAt.getTop());
                    int max3 = Math.max(0, paddedScrollView.getWidth() - childAt.getRight());
                    int max4 = Math.max(0, paddedScrollView.getHeight() - childAt.getBottom());
                    if (max != 0 || max2 != 0 || max3 != 0 || max4 != 0) {
                        return windowInsets.impl.inset(max, max2, max3, max4);
                    }
                    return windowInsets;
                }
                return windowInsets;
        }
    }

    @Override // unnamed.InsetsAnimationCallback
    public final RoleHolder onStart(InsetsAnimation insetsAnimation, RoleHolder roleHolder) {
        switch (this.variant) {
            case 0:
                LayoutCoordinator nodeCoordinator = ((ComposeViewHolder) this.group).layoutNode.nodes.outerCoordinator;
                // Only an attached coordinator is measured; otherwise roleHolder is returned as it
                // is.
                if (nodeCoordinator.tail.isAttached) {
                    // Positions are packed as x in the high and y in the low 32 bits
                    long topLeft = OffsetUtils.round(nodeCoordinator.localToRoot(0L));
                    int max = Math.max(0, (int) (topLeft >> 32));
                    int max2 = Math.max(0, (int) (topLeft & 4294967295L));
                    long rootSize = LayoutBoundsUtils.findRoot(nodeCoordinator).getSize();
                    int rootHeight = (int) (rootSize & 4294967295L);
                    long size = nodeCoordinator.measuredSize;
                    // The measured size holds integer width and height; each is converted to float
                    // bits and repacked, so localToRoot maps the node's bottom-right corner.
                    long bottomRight = OffsetUtils.round(nodeCoordinator.localToRoot(((long) Float.floatToRawIntBits((int) (size >> 32)) << 32) | (Float.floatToRawIntBits((int) (size & 4294967295L)) & 4294967295L)));
                    // The right and bottom gaps are root width minus corner x and root height
                    // minus corner y; a root of 1080×2340 with the corner at (1040, 2300) gives 40
                    // and 40.
                    int max3 = Math.max(0, ((int) (rootSize >> 32)) - (int) (bottomRight >> 32));
                    int max4 = Math.max(0, rootHeight - (int) (bottomRight & 4294967295L));
                    if (max != 0 || max2 != 0 || max3 != 0 || max4 != 0) {
                        // The same four gaps shrink both the target and the payload insets of the
                        // new RoleHolder.
                        return new RoleHolder(22, InsetsMath.inset((InsetsValue) roleHolder.target, max, max2, max3, max4), InsetsMath.inset((InsetsValue) roleHolder.payload, max, max2, max3, max4));
                    }
                    return roleHolder;
                }
                return roleHolder;
            default:
                PaddedScrollView paddedScrollView = (PaddedScrollView) this.group;
                if (!paddedScrollView.skipInsetAdjustment) {
                    View childAt = paddedScrollView.getChildAt(0);
                    int max5 = Math.max(0, childAt.getLeft());
                    int max6 = Math.max(0, childAt.getTop());
                    int max7 = Math.max(0, paddedScrollView.getWidth() - childAt.getRight());
                    int max8 = Math.max(0, paddedScrollView.getHeight() - childAt.getBottom());
                    if (max5 != 0 || max6 != 0 || max7 != 0 || max8 != 0) {
                        // The gaps go through InsetsValue.of and are read back from it before
                        // being applied to target and payload.
                        InsetsValue insets = InsetsValue.of(max5, max6, max7, max8);
                        int left = insets.left;
                        int top = insets.top;
                        int right = insets.right;
                        int bottom = insets.bottom;
                        return new RoleHolder(22, InsetsCompat.insetBy((InsetsValue) roleHolder.target, left, top, right, bottom), InsetsCompat.insetBy((InsetsValue) roleHolder.payload, left, top, right, bottom));
                    }
                    return roleHolder;
                }
                return roleHolder;
        }
    }
}
