/*
 * Captures one call's arguments for a discount screen composable so that Compose can replay it.
 * invoke unpacks the captured label, modifier, dismiss callback, header and footer switches and
 * content renderer, and passes them with the received Composer to ScreenComposable.render. It also
 * passes recomputed change flags and the unchanged default flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Re-invokes the composable with the captured arguments and updated change flags.
 */
public final class DiscountScreenLambda implements Function2 {
    public final String label;
    public final Modifier config;
    public final Function0 onDismiss;
    public final boolean showHeader;
    public final boolean showFooter;
    public final Function3 contentRenderer;
    public final int changedBits;
    public final int defaultBits;

    public DiscountScreenLambda(String label, Modifier config, Function0 onDismiss, 
                               boolean showHeader, boolean showFooter, Function3 contentRenderer, 
                               int changedBits, int defaultBits) {
        this.label = label;
        this.config = config;
        this.onDismiss = onDismiss;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.contentRenderer = contentRenderer;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Composer composerObj = (Composer)composer;
        // Sets bit 0 of the captured flags before the runtime adjusts them, so a captured 0x04
        // enters updateChangedFlags as 0x05. The incoming changedFlags argument is ignored; only
        // the captured bits count.
        int newChangedBits = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x01);
        ScreenComposable.render(this.label, this.config, this.onDismiss, 
                   this.showHeader, this.showFooter, this.contentRenderer, 
                   composerObj, newChangedBits, defaultBits);
        return Unit.INSTANCE;
    }
}
