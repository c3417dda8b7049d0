/*
 * Callers set the mutable fields directly, and toSnapshot copies them together into a new
 * PositionSnapshot.
 */
package unnamed;

public final class PositionBuilder {

    public long sampleTime;
    public long duration;
    public long offset;
    public float scaleX;
    public float scaleY;

    public final PositionSnapshot toSnapshot() {
        return new PositionSnapshot(this.sampleTime, this.duration, this.offset, this.scaleX, this.scaleY);
    }
}
