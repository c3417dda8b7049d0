/*
 * Replays a CardLayout call. The constructor captures every argument of one call except the
 * Composer. invoke takes a Composer as its first argument, calls renderer.CardLayout again with
 * the captured values and returns Unit. The second argument of invoke is not read.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentRenderer2 implements Function2 {
    public final CardRenderer renderer;
    public final CardData card;
    public final boolean enabled;
    public final Modifier modifier;
    public final float padding;
    public final ReportOptions options;
    public final long color;
    public final float cornerRadius;
    public final ComposableLambda content;
    public final int changed;

    public ContentRenderer2(CardRenderer renderer, CardData card, boolean enabled, Modifier modifier, float padding, ReportOptions options, long color, float cornerRadius, ComposableLambda content, int changed) {
        this.renderer = renderer;
        this.card = card;
        this.enabled = enabled;
        this.modifier = modifier;
        this.padding = padding;
        this.options = options;
        this.color = color;
        this.cornerRadius = cornerRadius;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Bit 0 is set on the captured changed mask, and updateChangedFlags normalizes the result
        // before it is passed on as CardLayout's last argument.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        renderer.CardLayout(card, enabled, modifier, padding, options, color, cornerRadius, content, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
