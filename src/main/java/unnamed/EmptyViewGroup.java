/*
 * ViewGroup that reports zero children, measures itself as 0 by 0, and ignores layout requests.
 * Subclasses can still draw a child onto a RenderLayer through drawLayer, which converts the layer
 * to a Canvas.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class EmptyViewGroup extends ViewGroup {

    public EmptyViewGroup(Context context) {
        super(context);
    }

    @Override
    public final ViewParent invalidateChildInParent(int[] ai, Rect rect) {
        // Returning null stops invalidation from propagating to any ancestor of this group.
        return null;
    }

    @Override
    public final void forceLayout() {}
    @Override
    public final void requestLayout() {}
    @Override
    public final void onLayout(boolean z, int i, int i1, int i2, int i3) {}
    @Override
    public final void onMeasure(int i, int j) {setMeasuredDimension(0, 0);}
    /**
     * Calls the superclass drawChild directly on the converted canvas, because getChildCount here
     * always reports zero.
     */
    public final void drawLayer(RenderLayer layer, View child, long drawingTime) {
        super.drawChild(ActivityManagerHelper.toCanvas(layer), child, drawingTime);
    }

    @Override
    public int getChildCount() {
        return 0;
    }

}
