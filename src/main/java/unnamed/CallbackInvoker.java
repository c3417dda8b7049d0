/*
 * Wraps a two-argument callback as a no-argument function: invoking it passes the stored
 * MenuOptionModel and a flag telling whether that model's option is set, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CallbackInvoker implements Function0 {
    public final int variant;
    public final Function2 callback;
    public final MenuOptionModel target;

    public CallbackInvoker(Function2 callback, MenuOptionModel menuOptionModel, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.target = menuOptionModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every variant, including any value not listed, runs the same call, so variant has no
        // effect on the result.
        switch (this.variant) {
            case 0: {
                Function2 callback = this.callback;
                MenuOptionModel menuOptionModel = this.target;
                // The flag is computed when invoke runs, so it reflects target.option at that
                // moment, not when the invoker was built.
                callback.invoke(menuOptionModel, Boolean.valueOf(menuOptionModel.option != null));
                return Unit.INSTANCE;
            }
            case 1: {
                Function2 callback = this.callback;
                MenuOptionModel menuOptionModel = this.target;
                callback.invoke(menuOptionModel, Boolean.valueOf(menuOptionModel.option != null));
                return Unit.INSTANCE;
            }
            default: {
                Function2 callback = this.callback;
                MenuOptionModel menuOptionModel = this.target;
                callback.invoke(menuOptionModel, Boolean.valueOf(menuOptionModel.option != null));
                return Unit.INSTANCE;
            }
        }
    }
}
