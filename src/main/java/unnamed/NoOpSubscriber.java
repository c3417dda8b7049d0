/*
 * A Compose modifier node whose bind call does nothing with the target.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class NoOpSubscriber extends Modifier.Node implements Bindable {
    @Override
    public final void bind(LayoutTarget layoutTarget) {
    }
}
