/*
 * Single-method callback that receives a LayoutNode2 through onNodeChanged.
 */
package unnamed;

public interface NodeChangeListener {

    void onNodeChanged(LayoutNode2 node);
}
