/*
 * Composable slot lambda for a scaffold. When composition proceeds, it builds a
 * ScaffoldMeasurePolicy from the enabled flag and the scaffold state's width and height holders.
 * It attaches the policy to the given modifier, then passes the modifier and every stored slot and
 * style value to ComposeHelpers.DropDownMenu. Otherwise it tells the composer to skip this group.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScaffoldContent implements Function2 {
    public final Modifier layoutPolicy;
    public final androidx.compose.material3.a scaffoldState;
    public final boolean enabled;
    public final ComposableSlot topBarSlot;
    public final BooleanState snackbarHost;
    public final ScrollState fabSlot;
    public final ReportOptions contentPadding;
    public final long contentColor;
    public final float elevation;
    public final ComposableLambda shape;

    /**
     * Values are only stored here; nothing is read from scaffoldState until invoke runs.
     */
    public ScaffoldContent(
            androidx.compose.material3.a scaffoldState,
            Modifier layoutPolicy,
            boolean enabled,
            ComposableSlot topBarSlot,
            BooleanState snackbarHost,
            ScrollState fabSlot,
            ReportOptions contentPadding,
            long contentColor,
            float elevation,
            ComposableLambda shape) {
        this.scaffoldState = scaffoldState;
        this.layoutPolicy = layoutPolicy;
        this.enabled = enabled;
        this.topBarSlot = topBarSlot;
        this.snackbarHost = snackbarHost;
        this.fabSlot = fabSlot;
        this.contentPadding = contentPadding;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.shape = shape;
    }

    public final Object invoke(Object $composer, Object $changed) {
        ComposerHandle handle = (ComposerHandle) $composer;
        int changed = ((Number) $changed).intValue();
        // skipping is false only when the low two bits of changed equal 0b10. For example, changed
        // 2 or 6 gives false, while 3 gives true. The low bit is passed to shouldCompose along
        // with it.
        boolean skipping = (changed & 0b11) != 0b10;
        ComposerHandleImpl composer = (ComposerHandleImpl) handle;
        if (composer.shouldCompose(changed & 0b1, skipping)) {
            // scaffoldState must be a ScaffoldStateImpl at run time, or this cast throws
            // ClassCastException.
            IntHolder widthState = ((ScaffoldStateImpl) this.scaffoldState).width;
            IntHolder heightState = ((ScaffoldStateImpl) this.scaffoldState).height;
            // A new measure policy is created on each composing pass, built from the current
            // holder objects.
            ScaffoldMeasurePolicy measurePolicy = new ScaffoldMeasurePolicy(this.enabled, widthState, heightState);
            Modifier modifier = androidx.compose.ui.layout.a.b(this.layoutPolicy, measurePolicy);
            ComposableSlot topBar = this.topBarSlot;
            BooleanState snackbarHost = this.snackbarHost;
            ScrollState fab = this.fabSlot;
            ReportOptions contentPadding = this.contentPadding;
            long contentColor = this.contentColor;
            float elevation = this.elevation;
            ComposableLambda shape = this.shape;
            ComposeHelpers.DropDownMenu(
                    modifier, topBar, snackbarHost, fab, contentPadding, contentColor, elevation, shape, composer, 0b110000000
            );
        } else {
            // On the skip path nothing is measured or emitted; the lambda still returns Unit.
            composer.skipToEnd();
        }
        return Unit.INSTANCE;
    }
}
