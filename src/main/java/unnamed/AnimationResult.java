/*
 * Immutable pair of an animation's final value holder and the reason it ended, with a toString
 * that prints both.
 */
package unnamed;

public final class AnimationResult {
    public final LoadState endReason;
    public final AnimatedFloat endState;

    public AnimationResult(AnimatedFloat endState, LoadState endReason) {
        super();
        this.endState = endState;
        this.endReason = endReason;
    }

    @Override
    public final String toString() {
        return "AnimationResult(endReason=" + this.endReason + ", endState=" + this.endState + ")";
    }
}
