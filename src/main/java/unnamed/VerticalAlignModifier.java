/*
 * Appends a new VerticalAlignElement to whatever modifier chain it receives and returns the
 * extended chain. The shared instance holds no state.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.VerticalAlignElement;

public final class VerticalAlignModifier implements ModifierElementTransform {

    public static final VerticalAlignModifier INSTANCE = new VerticalAlignModifier();

    @Override
    public final Modifier apply(Modifier modifier) {
        return modifier.then(new VerticalAlignElement());
    }

}
