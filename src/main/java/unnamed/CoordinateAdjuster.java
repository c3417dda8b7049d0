/*
 * Holds two coordinate targets and sends one coordinate change to both. The constructor stores
 * them in fields and also in a Dispatcher. adjustBoth reads the targets back from that Dispatcher
 * rather than from the fields, and calls each non-null one with a fixed last argument of 1.0f.
 */
package unnamed;

import android.graphics.Rect;

public abstract class CoordinateAdjuster {
    public final CoordinateTarget first;
    public final Dispatcher pair;
    public final CoordinateTarget second;

    public abstract void adjustCoordinate(float f, float f2, float f3, Rect rect, float f4);

    public CoordinateAdjuster(CoordinateTarget firstTarget, CoordinateTarget secondTarget) {
        this.first = firstTarget;
        this.second = secondTarget;
        Dispatcher pairPool = new Dispatcher(16);
        pairPool.target = firstTarget;
        pairPool.extra = secondTarget;
        this.pair = pairPool;
    }

    public void adjustBoth(float newX, float newY, Rect bounds, float forwardOffset) {
        Dispatcher pairPool = this.pair;
        CoordinateTarget firstTarget = (CoordinateTarget) pairPool.target;
        CoordinateTarget secondTarget = (CoordinateTarget) pairPool.extra;

        // Either target may be null, and a null one is skipped.
        if (firstTarget != null) {
            firstTarget.adjustCoordinate(newX, newY, bounds, forwardOffset, 1.0f);
        }
        if (secondTarget != null) {
            secondTarget.adjustCoordinate(newX, newY, bounds, forwardOffset, 1.0f);
        }
    }
}
