package unnamed;

import com.valvodor.loyalfanscreator.data.database.LFDatabase_Impl;

/**
 * Two unrelated setups share these twelve Object slots. The no-argument constructor fills shape
 * parts, and the database constructor fills helpers.
 */
public final class ReportDao {
    public Object topLeftTreatment;
    public Object topRightTreatment;
    public Object bottomRightTreatment;
    public Object bottomLeftTreatment;
    public Object topLeftSize;
    public Object topRightSize;
    public Object bottomRightSize;
    public Object bottomLeftSize;
    public Object topEdge;
    public Object rightEdge;
    public Object bottomEdge;
    public Object leftEdge;

    /**
     * Defaults are round corners, zero corner sizes and EdgeShape(0) on every edge.
     */
    public ReportDao() {
        this.topLeftTreatment = new RoundCorner();
        this.topRightTreatment = new RoundCorner();
        this.bottomRightTreatment = new RoundCorner();
        this.bottomLeftTreatment = new RoundCorner();
        this.topLeftSize = new FloatHolder(0.0f);
        this.topRightSize = new FloatHolder(0.0f);
        this.bottomRightSize = new FloatHolder(0.0f);
        this.bottomLeftSize = new FloatHolder(0.0f);
        this.topEdge = new EdgeShape(0);
        this.rightEdge = new EdgeShape(0);
        this.bottomEdge = new EdgeShape(0);
        this.leftEdge = new EdgeShape(0);
    }

    /**
     * Each cast throws ClassCastException if its slot holds another type, as after the database
     * constructor.
     */
    public ShapeAppearance createShape() {
        ShapeAppearance shapeAppearance = new ShapeAppearance(0);
        shapeAppearance.topLeftCornerTreatment = (CornerShape) this.topLeftTreatment;
        shapeAppearance.topRightCornerTreatment = (CornerShape) this.topRightTreatment;
        shapeAppearance.bottomRightCornerTreatment = (CornerShape) this.bottomRightTreatment;
        shapeAppearance.bottomLeftCornerTreatment = (CornerShape) this.bottomLeftTreatment;
        shapeAppearance.topLeftCornerSize = (CornerExtent) this.topLeftSize;
        shapeAppearance.topRightCornerSize = (CornerExtent) this.topRightSize;
        shapeAppearance.bottomRightCornerSize = (CornerExtent) this.bottomRightSize;
        shapeAppearance.bottomLeftCornerSize = (CornerExtent) this.bottomLeftSize;
        shapeAppearance.topEdge = (EdgeShape) this.topEdge;
        shapeAppearance.rightEdge = (EdgeShape) this.rightEdge;
        shapeAppearance.bottomEdge = (EdgeShape) this.bottomEdge;
        shapeAppearance.leftEdge = (EdgeShape) this.leftEdge;
        return shapeAppearance;
    }

    /**
     * topLeftTreatment holds the database itself. Both MediaDao instances are built on the same
     * database.
     */
    public ReportDao(LFDatabase_Impl database) {
        this.topRightTreatment = new DateTimeConverter();
        this.bottomRightTreatment = new VariantHelper(15);
        this.bottomLeftTreatment = new MultiTypeHelper(15);
        this.topLeftSize = new ComposeBridge(27);
        this.topRightSize = new EmptyMarker(27);
        this.bottomRightSize = new HashtagConverter(1);
        this.bottomLeftSize = new CalendarItemStyle(16);
        this.topEdge = new DummyDrmHelper(22);
        this.rightEdge = new CallbackAdapter2(29);
        this.topLeftTreatment = database;
        new MultiEntityInsertionAdapter(this, database, 2);
        this.bottomEdge = new MediaDao(database, 8);
        this.leftEdge = new MediaDao(database, 9);
    }

    /**
     * Leaves every slot null; createShape would then copy nulls into the shape.
     */
    public ReportDao(int i) {
    }
}
