/*
 * Supplies row or column parent data for a child, reusing the incoming object when it is already
 * RowColumnParentData and creating a new one otherwise.
 */
package unnamed;

public final class FrameProcessor extends AnchorImpl implements ProcessorInterface {
    public VerticalAlignment dataSource;

    @Override
    public final Object prepareState(MeasureScope2 measureScope, Object obj) {
        RowColumnParentData parentData;
        if (obj instanceof RowColumnParentData) {
            parentData = (RowColumnParentData) obj;
        } else {
            parentData = null;
        }
        if (parentData == null) {
            parentData = new RowColumnParentData();
        }
        VerticalAlignment alignment = this.dataSource;
        // Any cross-axis alignment already present is replaced by one that wraps dataSource.
        parentData.crossAxisAlignment = new VerticalCrossAxisAlignment(alignment);
        return parentData;
    }
}
