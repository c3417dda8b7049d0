/*
 * Wraps a one-argument action and its DiscountModel as a no-argument callback.
 */
package unnamed;

import com.valvodor.loyalfanscreator.usersettingslib.model.DiscountModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DiscountModelAction implements Function0 {
    public final DiscountModel model;
    public final int kind;
    public final Function1 action;

    public DiscountModelAction(Function1 action, DiscountModel model, int kind) {
        this.kind = kind;
        this.action = action;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        // Both branches invoke the action with the stored model, so every kind value gives the
        // same result.
        switch (kind) {
            case 0:
                action.invoke(model);
                return Unit.INSTANCE;
            default:
                action.invoke(model);
                return Unit.INSTANCE;
        }
    }
}
