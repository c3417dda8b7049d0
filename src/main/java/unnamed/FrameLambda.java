/*
 * A single Function1 that picks one of three bodies by kind. Kinds 0 and 2 draw content into a
 * ContentDrawScope using a stored offset, and kind 1 moves a playback controller's position by
 * that offset. The target field holds a different type for each kind and each branch casts it, so
 * kind and target must be paired the way the constructors pair them.
 */
package unnamed;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FrameLambda implements Function1 {
    /**
     * Passed unchanged to drawInternal$default in kinds 0 and 2, and added to the animated
     * duration in kind 1.
     */
    public final long offset;
    public final Object target;
    public final int kind;

    /**
     * This constructor always selects the default branch and wraps an State.
     */
    public FrameLambda(long j, State animatedValueHolder) {
        super();
        this.kind = 2;
        this.offset = j;
        this.target = animatedValueHolder;
    }

    /**
     * Kind 0 needs a DrawScope target and kind 1 a PlaybackController. Any other value falls to
     * the default branch, which needs a State holding a Number.
     */
    public FrameLambda(Object obj, long j, int i) {
        this.kind = i;
        this.target = obj;
        this.offset = j;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                ContentDrawScope contentDrawScope = (ContentDrawScope) obj;
                // Content is drawn only while the s state or the t state is true; otherwise the
                // scope gets nothing.
                if (((Boolean) ((DrawScope) this.target).s.getValue()).booleanValue() || ((Boolean) ((DrawScope) this.target).t.getValue()).booleanValue()) {
                    ContentDrawScope.drawInternal$default(contentDrawScope, offset, 0L, 0.0f, 0, 126);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                AnimatableValue animatableValue = (AnimatableValue) obj;
                PlaybackController playbackController = (PlaybackController) this.target;
                // The new position is the animated duration plus offset, and config is invoked
                // only after the position has been set.
                playbackController.setPosition(DelayDuration.plus(((DelayDuration) animatableValue.getValue()).value, this.offset));
                playbackController.config.invoke();
                return Unit.INSTANCE;
            }
            default: {
                ContentDrawScope contentDrawScope2 = (ContentDrawScope) obj;
                float f = ((Number) ((State) this.target).getValue()).floatValue();
                // Clamping keeps the value in [0, 1] before it becomes the third drawing argument:
                // 1.4 becomes 1.0 and -0.2 becomes 0.0.
                float clamped = MathUtils.clamp(f, 0.0f, 1.0f);
                ContentDrawScope.drawInternal$default(contentDrawScope2, offset, 0L, clamped, 0, 118);
                return Unit.INSTANCE;
            }
        }
    }
}
