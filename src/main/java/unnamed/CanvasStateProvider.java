/*
 * Supplies layout parent data that aligns a child on the cross axis by this provider's state
 * holder. When the data passed in already has the expected type it is reused, and only otherwise
 * is a new one created.
 */
package unnamed;

public final class CanvasStateProvider extends AnchorImpl implements ProcessorInterface {
    public CanvasStateHolder stateHolder;

    @Override // unnamed.ProcessorInterface
    public final Object modifyParentData(MeasureScope2 measureScope, Object obj) {
        LayoutParentData layoutParentData;
        if (obj instanceof LayoutParentData) {
            layoutParentData = (LayoutParentData) obj;
        } else {
            layoutParentData = null;
        }
        if (layoutParentData == null) {
            layoutParentData = new LayoutParentData();
        }
        layoutParentData.crossAxisAlignment = new HolderAlignment(this.stateHolder);
        return layoutParentData;
    }
}
