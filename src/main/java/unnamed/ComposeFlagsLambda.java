/*
 * Restart lambda for ButtonComposables.Button. It keeps the two flags, the change callback and the
 * caller's changed mask, and on invoke re-runs Button with them and the supplied Composer.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeFlagsLambda implements Function2 {
    public final boolean enabled;
    public final boolean selected;
    public final Function1 onChange;
    public final int changed;

    public ComposeFlagsLambda(boolean z, boolean z2, Function1 function1, int i) {
        this.enabled = z;
        this.selected = z2;
        this.onChange = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        Composer uiComposer = (Composer) composer;
        // Or-ing in 1 sets the lowest changed bit, the force bit of Compose restart lambdas,
        // before updateChangedFlags normalises the stored mask.
        int iFlagsFor = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ButtonComposables.Button(this.enabled, this.selected, this.onChange, uiComposer, iFlagsFor);
        return Unit.INSTANCE;
    }
}
