package unnamed;

import com.valvodor.loyalfanscreator.data.database.LFDatabase_Impl;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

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
     * Defaults are round corners, zero corner sizes and a plain edge on every edge.
     */
    public ReportDao() {
        this.topLeftTreatment = new RoundedCornerTreatment();
        this.topRightTreatment = new RoundedCornerTreatment();
        this.bottomRightTreatment = new RoundedCornerTreatment();
        this.bottomLeftTreatment = new RoundedCornerTreatment();
        this.topLeftSize = new AbsoluteCornerSize(0.0f);
        this.topRightSize = new AbsoluteCornerSize(0.0f);
        this.bottomRightSize = new AbsoluteCornerSize(0.0f);
        this.bottomLeftSize = new AbsoluteCornerSize(0.0f);
        this.topEdge = new EdgeTreatment();
        this.rightEdge = new EdgeTreatment();
        this.bottomEdge = new EdgeTreatment();
        this.leftEdge = new EdgeTreatment();
    }

    /**
     * Each cast throws ClassCastException if its slot holds another type; after the database
     * constructor the slots are null.
     */
    public ShapeAppearanceModel createShape() {
        return ShapeAppearanceModel.builder()
                .setTopLeftCorner((CornerTreatment) this.topLeftTreatment)
                .setTopRightCorner((CornerTreatment) this.topRightTreatment)
                .setBottomRightCorner((CornerTreatment) this.bottomRightTreatment)
                .setBottomLeftCorner((CornerTreatment) this.bottomLeftTreatment)
                .setTopLeftCornerSize((CornerSize) this.topLeftSize)
                .setTopRightCornerSize((CornerSize) this.topRightSize)
                .setBottomRightCornerSize((CornerSize) this.bottomRightSize)
                .setBottomLeftCornerSize((CornerSize) this.bottomLeftSize)
                .setTopEdge((EdgeTreatment) this.topEdge)
                .setRightEdge((EdgeTreatment) this.rightEdge)
                .setBottomEdge((EdgeTreatment) this.bottomEdge)
                .setLeftEdge((EdgeTreatment) this.leftEdge)
                .build();
    }

    // The offline-post data access: the database, the date converter the insertion adapter
    // checks, the insertion adapter and the statement that empties the table at logout. The other
    // column conversions are written out in the adapter and the query, so their slots stay empty.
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
