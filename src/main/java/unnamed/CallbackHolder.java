package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Holds what a message dialog runs when its positive button is clicked (action may be null).
 */
public final class CallbackHolder {
    public final Function0 action;

    public CallbackHolder(Function0 action) {
        this.action = action;
    }
}
