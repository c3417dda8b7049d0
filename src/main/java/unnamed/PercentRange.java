/*
 * Re-exports nine shape specs from ShapeCatalog as static constants, eight typed ColorShape and
 * the last typed ShapeSpec, then checks a fixed percent against an inclusive 0 to 100 range while
 * the class initialises.
 */
package unnamed;

public abstract class PercentRange {
    public static final ColorShape firstSpec;
    public static final ColorShape secondSpec;
    public static final ColorShape thirdSpec;
    public static final ColorShape fourthSpec;
    public static final ColorShape fifthSpec;
    public static final ColorShape sixthSpec;
    public static final ColorShape seventhSpec;
    public static final ColorShape eighthSpec;
    public static final ShapeSpec ninthSpec;

    static {
        firstSpec = ShapeCatalog.firstSpec;
        secondSpec = ShapeCatalog.secondSpec;
        thirdSpec = ShapeCatalog.thirdSpec;
        fourthSpec = ShapeCatalog.fourthSpec;
        fifthSpec = ShapeCatalog.fifthSpec;
        sixthSpec = ShapeCatalog.sixthSpec;
        seventhSpec = ShapeCatalog.seventhSpec;
        eighthSpec = ShapeCatalog.eighthSpec;
        ninthSpec = ShapeCatalog.ninthSpec;
        // With f at 100 the inclusive bound passes, so no report is made.
        float f = 100;
        if (f < 0.0f || f > 100.0f) {
            ErrorLogger2.reportInvalidArgument("The percent should be in the range of [0, 100]");
        }
    }
}
