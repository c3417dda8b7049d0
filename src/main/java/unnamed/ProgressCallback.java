/*
 * Function1 callback: when invoked with an AnimatableValue, it writes that value, as a float, into
 * a RippleInstance and then runs the PlaybackController's config callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProgressCallback implements Function1 {
    public final int kind;
    public final RippleInstance target;
    public final PlaybackController callbacks;

    public ProgressCallback(RippleInstance rippleInstance, PlaybackController playbackController, int n) {
        this.kind = n;
        this.target = rippleInstance;
        this.callbacks = playbackController;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        RippleInstance target = this.target;
        PlaybackController callbacks = this.callbacks;
        AnimatableValue animatable = (AnimatableValue) value;
        // Every kind value, including 0, takes the same branch, so kind does not change the
        // behaviour.
        switch (kind) {
            case 0:
            default:
                // The value must be a Number, or this cast throws ClassCastException.
                target.setValue(((Number) animatable.getValue()).floatValue());
                callbacks.config.invoke();
                return Unit.INSTANCE;
        }
    }
}
