/*
 * Holds a shape's four corner treatments, four corner sizes and four edges, and creates ReportDao
 * builders from theme attributes or styles. builderFromAttributes reads two style resource ids and
 * passes them to builderFromStyles. builderFromStyles layers the two styles and reads a shared
 * corner family and size, which each corner can override. isRoundRect tells whether the shape is a
 * plain rounded rectangle, and toBuilder copies every part into a builder.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

public final class ShapeAppearance {
    public SortMoreControls topLeftCornerTreatment;
    public SortMoreControls topRightCornerTreatment;
    public SortMoreControls bottomRightCornerTreatment;
    public SortMoreControls bottomLeftCornerTreatment;
    public ProviderB topLeftCornerSize;
    public ProviderB topRightCornerSize;
    public ProviderB bottomRightCornerSize;
    public ProviderB bottomLeftCornerSize;
    public ResponseMapper2 topEdge;
    public ResponseMapper2 rightEdge;
    public ResponseMapper2 bottomEdge;
    public ResponseMapper2 leftEdge;

    /**
     * Defaults: every corner gets a ProviderD treatment and a FloatHolder size of 0, and every
     * edge a ResponseMapper2(0).
     */
    public ShapeAppearance() {
        this.topLeftCornerTreatment = new ProviderD();
        this.topRightCornerTreatment = new ProviderD();
        this.bottomRightCornerTreatment = new ProviderD();
        this.bottomLeftCornerTreatment = new ProviderD();
        this.topLeftCornerSize = new FloatHolder(0.0f);
        this.topRightCornerSize = new FloatHolder(0.0f);
        this.bottomRightCornerSize = new FloatHolder(0.0f);
        this.bottomLeftCornerSize = new FloatHolder(0.0f);
        this.topEdge = new ResponseMapper2(0);
        this.rightEdge = new ResponseMapper2(0);
        this.bottomEdge = new ResponseMapper2(0);
        this.leftEdge = new ResponseMapper2(0);
    }

    public static ReportDao builderFromAttributes(Context context, AttributeSet attributeSet, int i, int i2) {
        FloatHolder floatHolder = new FloatHolder(0.0f);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, Styleable.SHAPE_APPEARANCE_SOURCE, i, i2);
        // Index 0 is the base style and index 1 the overlay; an id of 0 means the attribute is not
        // set.
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        int resourceId2 = obtainStyledAttributes.getResourceId(1, 0);
        obtainStyledAttributes.recycle();
        return builderFromStyles(context, resourceId, resourceId2, floatHolder);
    }

    public static ReportDao builderFromStyles(Context context, int i, int i2, FloatHolder floatHolder) {
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, i);
        // The overlay wraps the base theme, so the overlay's values win where both set an
        // attribute. An overlay id of 0 is skipped.
        if (i2 != 0) {
            contextThemeWrapper = new ContextThemeWrapper(contextThemeWrapper, i2);
        }
        TypedArray obtainStyledAttributes = contextThemeWrapper.obtainStyledAttributes(Styleable.SHAPE_APPEARANCE);
        try {
            // Index 0 is the family shared by all corners, and indexes 3, 4, 2 and 1 (top-left,
            // top-right, bottom-right, bottom-left) fall back to it. For example, a family of 1
            // with only index 4 set to 0 gives three corners of 1 and a top-right of 0.
            int i3 = obtainStyledAttributes.getInt(0, 0);
            int i4 = obtainStyledAttributes.getInt(3, i3);
            int i5 = obtainStyledAttributes.getInt(4, i3);
            int i6 = obtainStyledAttributes.getInt(2, i3);
            int i7 = obtainStyledAttributes.getInt(1, i3);
            // Sizes use the same two-level fallback. Index 5 is the shared size, falling back to
            // the given holder, and indexes 8, 9, 7 and 6 override it for top-left, top-right,
            // bottom-right and bottom-left.
            ProviderB readCornerSize = readCornerSize(obtainStyledAttributes, 5, floatHolder);
            ReportDao reportDao = new ReportDao();
            ProviderB readCornerSize2 = readCornerSize(obtainStyledAttributes, 8, readCornerSize);
            ProviderB readCornerSize3 = readCornerSize(obtainStyledAttributes, 9, readCornerSize);
            ProviderB readCornerSize4 = readCornerSize(obtainStyledAttributes, 7, readCornerSize);
            ProviderB readCornerSize5 = readCornerSize(obtainStyledAttributes, 6, readCornerSize);
            reportDao.topLeftCornerTreatment = ThumbnailSection.createForType(i4);
            reportDao.topLeftCornerSize = readCornerSize2;
            reportDao.topRightCornerTreatment = ThumbnailSection.createForType(i5);
            reportDao.topRightCornerSize = readCornerSize3;
            reportDao.bottomRightCornerTreatment = ThumbnailSection.createForType(i6);
            reportDao.bottomRightCornerSize = readCornerSize4;
            reportDao.bottomLeftCornerTreatment = ThumbnailSection.createForType(i7);
            reportDao.bottomLeftCornerSize = readCornerSize5;
            return reportDao;
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    // type 5 is a dimension, type 6 a fraction; anything else falls back to the given size
    public static ProviderB readCornerSize(TypedArray typedArray, int i, ProviderB fallback) {
        TypedValue peekValue = typedArray.peekValue(i);
        if (peekValue != null) {
            if (peekValue.type == 5) {
                // A dimension is converted to whole pixels for the display, so 8dp at density 2
                // gives 16. A fraction is read with base and parent 1, so 50% becomes 0.5.
                return new FloatHolder(TypedValue.complexToDimensionPixelSize(peekValue.data, typedArray.getResources().getDisplayMetrics()));
            }
            if (peekValue.type == 6) {
                return new FractionHolder(peekValue.getFraction(1.0f, 1.0f));
            }
        }
        // A missing value or any other type, such as a plain float, keeps the fallback.
        return fallback;
    }

    public final boolean isRoundRect(RectF rectF) {
        // Edges must be exactly ResponseMapper2, not a subclass, because getClass().equals is
        // used. Treatments only need to be instances of ProviderD.
        boolean z = this.leftEdge.getClass().equals(ResponseMapper2.class) && this.rightEdge.getClass().equals(ResponseMapper2.class) && this.topEdge.getClass().equals(ResponseMapper2.class) && this.bottomEdge.getClass().equals(ResponseMapper2.class);
        float a = this.topLeftCornerSize.getSize(rectF);
        // Sizes are resolved against the given bounds, so a fractional size and an absolute size
        // can match for one rectangle but not for another.
        boolean z2 = this.topRightCornerSize.getSize(rectF) == a && this.bottomLeftCornerSize.getSize(rectF) == a && this.bottomRightCornerSize.getSize(rectF) == a;
        boolean z3 = (this.topRightCornerTreatment instanceof ProviderD) && (this.topLeftCornerTreatment instanceof ProviderD) && (this.bottomRightCornerTreatment instanceof ProviderD) && (this.bottomLeftCornerTreatment instanceof ProviderD);
        if (z && z2 && z3) {
            return true;
        }
        return false;
    }

    public final ReportDao toBuilder() {
        // Uses the ReportDao(int) constructor and then sets all twelve parts. The builder shares
        // the same part objects with this appearance.
        ReportDao reportDao = new ReportDao(0);
        reportDao.topLeftCornerTreatment = this.topLeftCornerTreatment;
        reportDao.topRightCornerTreatment = this.topRightCornerTreatment;
        reportDao.bottomRightCornerTreatment = this.bottomRightCornerTreatment;
        reportDao.bottomLeftCornerTreatment = this.bottomLeftCornerTreatment;
        reportDao.topLeftCornerSize = this.topLeftCornerSize;
        reportDao.topRightCornerSize = this.topRightCornerSize;
        reportDao.bottomRightCornerSize = this.bottomRightCornerSize;
        reportDao.bottomLeftCornerSize = this.bottomLeftCornerSize;
        reportDao.topEdge = this.topEdge;
        reportDao.rightEdge = this.rightEdge;
        reportDao.bottomEdge = this.bottomEdge;
        reportDao.leftEdge = this.leftEdge;
        return reportDao;
    }

    // leaves every part unset
    public ShapeAppearance(int i) {
    }
}
