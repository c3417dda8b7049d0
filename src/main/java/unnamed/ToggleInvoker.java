/*
 * Adapts a two-argument callback, a MenuOptionModel and a Boolean, into a call to the fragment's
 * showMoreOptionsMenu.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleInvoker implements Function2 {
    public final int kind;
    public final TwoFaOptionsFragment owner;

    public ToggleInvoker(TwoFaOptionsFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object option, Object enabled) {
        int kind = this.kind;
        TwoFaOptionsFragment twoFaOptionsFragment = this.owner;
        MenuOptionModel menuOptionModel = (MenuOptionModel) option;
        boolean booleanValue = ((Boolean) enabled).booleanValue();
        // Every kind takes the same path, so kind does not change the result. Wrong argument types
        // fail the casts before the switch is reached.
        switch (kind) {
            case 0:
                twoFaOptionsFragment.showMoreOptionsMenu(menuOptionModel, booleanValue);
                return Unit.INSTANCE;
            default:
                twoFaOptionsFragment.showMoreOptionsMenu(menuOptionModel, booleanValue);
                return Unit.INSTANCE;
        }
    }
}
