/*
 * Implements one Compose lambda for two unrelated jobs, chosen by kind. Kind 0 draws a
 * ReactionItem with the ic_pencil_edit_solid drawable, two theme colors and a ClickLambda built
 * from content. Every other kind measures one child and places it, taking a minimum size from the
 * Dp that content returns. What the three invoke arguments must be depends on kind: kind 0 needs a
 * Composer and Integer change flags, while other kinds need a MeasureScope, a Measurable and a
 * Constraints2.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ComposableIconLambda implements Function3 {
    public final int kind;
    public final Function0 content;

    public ComposableIconLambda(Function0 content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object scope, Object composerObj, Object changeObj) {
        int kind = this.kind;
        Function0 content = this.content;
        switch (kind) {
            case 0 -> {
                int changed = (Integer) changeObj;
                // Worked case: changed 16 gives 16, so shouldRun is false, while 17 or 0 give
                // true. The low bit goes to composer.R together with shouldRun. A false result
                // from composer.R sends control to composer.U without drawing anything.
                boolean shouldRun = (changed & 0x11) != 16;
                Composer composer = (Composer) composerObj;
                if (composer.R(changed & 1, shouldRun)) {
                    CompositionLocal colorsLocal = ColorSchemeLocal.local;
                    long backgroundColor = ((ThemeColors) composer.j(colorsLocal)).backgroundColor;
                    long contentColor = ((ThemeColors) composer.j(colorsLocal)).contentColor;
                    boolean contentChanged = composer.f(content);
                    Object onClick = composer.O();
                    // A new ClickLambda is built only when composer.f reports that content changed
                    // or composer.O gave the empty marker; otherwise the earlier object is reused.
                    if (contentChanged || onClick == Composer.Companion.getEmpty()) {
                        onClick = new ClickLambda(content, 24);
                        composer.k0(onClick);
                    }

                    MessageReactionsKt.ReactionItem(null, com.valvodor.loyalfanscreator.R.drawable.ic_pencil_edit_solid, null, (Function0) onClick, backgroundColor, contentColor, 32.0F, 14.0F, composer, 14155776, 5);
                } else {
                    composer.U();
                }

                return Unit.INSTANCE;
            }
            default -> {
                MeasureScope measureScope = (MeasureScope) scope;
                Measurable measurable = (Measurable) composerObj;
                Constraints2 constraints = (Constraints2) changeObj;
                float minSize = ((Dp) content.invoke()).e;
                long constraintsValue = constraints.value;
                int constrained = ConstraintsFactory.constrain(!Dp.a(minSize, Float.NaN) ? measureScope.u0(minSize) : 0, constraintsValue);
                Placeable placeable = measurable.r(Constraints2.copy(constraints.value, 0, 0, constrained, 0, 11));
                return MeasureScope.e0(measureScope, placeable.e, placeable.s, new PlacementBlock(placeable, 14));
            }
        }
    }
}
