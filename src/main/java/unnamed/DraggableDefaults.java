/*
 * Chains a DraggableElement onto a modifier, letting a bitmask replace two of the passed arguments
 * with fixed values.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.gestures.DraggableElement;

import kotlin.jvm.functions.Function3;

public abstract class DraggableDefaults {
    public static final PlaceholderSuspendLambda horizontalDragger = new PlaceholderSuspendLambda(3, null, 0);
    public static final PlaceholderSuspendLambda verticalDragger = new PlaceholderSuspendLambda(3, null, 1);

    public static Modifier draggable(Modifier modifier2, DragState dragState, Orientation orientation, boolean enabled, EventEmitter2 eventEmitter2, boolean startImmediately, Function3 function3, boolean reversed, int defaults) {
        // Bit 8 of defaults swaps the emitter for null and bit 128 forces reversed to false. For
        // example, defaults 136 does both, while defaults 0 keeps the passed values.
        EventEmitter2 emitter = (defaults & 8) != 0 ? null : eventEmitter2;
        if ((defaults & 128) != 0) {
            reversed = false;
        }
        return modifier2.then(new DraggableElement(dragState, orientation, enabled, emitter, startImmediately, horizontalDragger, function3, reversed));
    }
}
