package unnamed;

import com.valvodor.loyalfanscreator.data.database.LFDatabase_Impl;

/**
 * Two unrelated setups share this class: the no-argument constructor fills the twelve shape slots,
 * and the database constructor fills the offline-post data-access fields.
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
     * Each cast throws ClassCastException if its slot holds another type; after the database
     * constructor the slots are null.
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

    // The offline-post data access: the database, the column converters the insertion adapter
    // checks, the insertion adapter and the statement that empties the table at logout.
    public Object database;
    public Object __db;
    public Object dateConverter;
    public Object variantHelper;
    public Object multiTypeHelper;
    public Object composeBridge;
    public Object emptyMarker;
    public Object hashtagConverter;
    public Object calendarItemStyle;
    public Object dummyDrmHelper;
    public Object callbackAdapter;
    public Object insertionAdapter;
    public Object clearStatement;

    /**
     * The offline-post data access on the app database.
     */
    public ReportDao(LFDatabase_Impl database) {
        this.dateConverter = new DateTimeConverter();
        this.variantHelper = new VariantHelper(15);
        this.multiTypeHelper = new MultiTypeHelper(15);
        this.composeBridge = new ComposeBridge(27);
        this.emptyMarker = new EmptyMarker(27);
        this.hashtagConverter = new HashtagConverter(1);
        this.calendarItemStyle = new CalendarItemStyle(16);
        this.dummyDrmHelper = new DummyDrmHelper(22);
        this.callbackAdapter = new CallbackAdapter2(29);
        this.database = database;
        this.__db = database;
        this.insertionAdapter = new ScopedProvider(this, database, 2);
        this.clearStatement = new DeleteAllStatement(database, "OfflinePostInProgress");
    }

    /**
     * Leaves every slot null; createShape would then copy nulls into the shape.
     */
    public ReportDao(int i) {
    }
}
