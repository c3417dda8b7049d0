/*
 * A Compose modifier node that runs its callback on invokeCallback, so callback must be set before
 * the first call.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class InvokingFragment extends Modifier.Node {
    public StateValueSupplier callback;

    public final void invokeCallback() {
        StateValueSupplier supplier = this.callback;
        supplier.invoke();
    }
}
