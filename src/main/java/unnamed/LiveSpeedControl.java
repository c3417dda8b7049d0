/*
 * Holds a target time with optional fixed, minimum and maximum bounds, plus speed fields. The
 * value -9223372036854775807L marks any time field as unset. updateTarget derives the effective
 * target from these fields. When the target changes, it records the new value and clears the
 * per-target tracking fields.
 */
package unnamed;

public final class LiveSpeedControl {
    public long currentTarget;
    public long fixedTarget;
    public long lastMediaTime;
    public long lastPlaybackPosition;
    public long lastTarget;
    public final long minOffset;
    public long minTarget;
    public long overrideTarget;
    public final long targetOffset;
    /**
     * Equals Long.MIN_VALUE + 1 and is used as the unset marker for every time field here.
     */
    public long maxTarget = -9223372036854775807L;
    public float minSpeed = 0.97f;
    public float maxSpeed = 1.03f;
    public float currentSpeed = 1.0f;
    public long speedUpdateTime = -9223372036854775807L;

    public LiveSpeedControl(long targetOffset, long minOffset) {
        this.targetOffset = targetOffset;
        this.minOffset = minOffset;
        this.overrideTarget = -9223372036854775807L;
        this.fixedTarget = -9223372036854775807L;
        this.minTarget = -9223372036854775807L;
        this.currentTarget = -9223372036854775807L;
        this.lastTarget = -9223372036854775807L;
        this.lastPlaybackPosition = -9223372036854775807L;
        this.lastMediaTime = -9223372036854775807L;
    }

    public final void updateTarget() {
        // If overrideTarget is unset, the target stays unset and the bounds are not applied.
        long target = this.overrideTarget;
        if (target != -9223372036854775807L) {
            long candidate = this.fixedTarget;
            if (candidate == -9223372036854775807L) {
                candidate = target;
            }
            long lower = this.minTarget;
            if (lower != -9223372036854775807L) {
                // The minimum is applied before the maximum, so the maximum wins when the two
                // conflict. For example, with override 5000, min 6000 and max 4000, the target
                // goes 5000, then 6000, then 4000.
                candidate = Math.max(candidate, lower);
            }
            long upper = this.maxTarget;
            if (upper != -9223372036854775807L) {
                candidate = Math.min(candidate, upper);
            }
            target = candidate;
        }
        // An unchanged target leaves the tracking fields intact.
        if (this.currentTarget == target) {
            return;
        }
        this.currentTarget = target;
        this.lastTarget = target;
        // These are cleared so no position, media time or speed update time recorded for the old
        // target carries over to the new one.
        this.lastPlaybackPosition = -9223372036854775807L;
        this.lastMediaTime = -9223372036854775807L;
        this.speedUpdateTime = -9223372036854775807L;
    }
}
