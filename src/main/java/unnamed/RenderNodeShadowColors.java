/*
 * Forwards each call unchanged to the given node, with colors passed as plain ints and nothing
 * cached here; a null node throws NullPointerException.
 */
package unnamed;

import android.view.RenderNode;

// Static accessors for the RenderNode ambient and spot shadow colors.
public abstract class RenderNodeShadowColors {

    public static int getAmbientShadowColor(RenderNode node) {
        return node.getAmbientShadowColor();
    }

    public static int getSpotShadowColor(RenderNode node) {
        return node.getSpotShadowColor();
    }

    public static void setAmbientShadowColor(RenderNode node, int color) {
        node.setAmbientShadowColor(color);
    }

    public static void setSpotShadowColor(RenderNode node, int color) {
        node.setSpotShadowColor(color);
    }
}
