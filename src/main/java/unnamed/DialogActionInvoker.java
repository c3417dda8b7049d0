/*
 * Callback whose variant chooses what runs against the owning KeyPressHandler. Variant 0 runs the
 * key action and may emit a gesture event, and any other variant runs the cancel action when one
 * is pending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DialogActionInvoker implements Function1 {
    public final int variant;
    public final KeyPressHandler owner;

    public DialogActionInvoker(KeyPressHandler keyPressHandler, int i) {
        this.variant = i;
        this.owner = keyPressHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        KeyPressHandler keyPressHandler = this.owner;
        // The cast comes before the switch, so both variants throw ClassCastException for a
        // non-null argument that is not a DurationValue.
        DurationValue durationValue = (DurationValue) obj;
        switch (this.variant) {
            case 0:
                Function0 function0 = keyPressHandler.keyAction;
                if (function0 != null) {
                    function0.invoke();
                }
                if (keyPressHandler.pressEnabled) {
                    // The sink is looked up only when presses are enabled, after keyAction has
                    // run.
                    EventSink eventSink = (EventSink) ModifierLocalLookup.lookup(keyPressHandler, GestureKey.current);
                    eventSink.emit(0);
                }
                return Unit.INSTANCE;
            default:
                if (keyPressHandler.cancelPending) {
                    keyPressHandler.cancelAction.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
