/*
 * Packages the arguments of one PairUtils.render call so it can be replayed later as a
 * two-argument function. invoke takes the composer from its first argument and calls render again
 * with every stored field.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeStateLambda implements Function2 {
    public final TextValue3 owner;
    public final Modifier state;
    public final TextStyle4 theme;
    public final Function1 onClick;
    public final int flags;
    public final boolean enabled;
    public final int padding;
    public final int size;
    public final Map extras;
    /**
     * mask, changed and changedAgain are flag words forwarded to render. The first two pass
     * through updateChangedFlags before use; changedAgain is passed as stored.
     */
    public final int mask;
    public final int changed;
    public final int changedAgain;

    public ComposeStateLambda(TextValue3 textValue3, Modifier modifier2, TextStyle4 textStyle4, Function1 function1, int flags, boolean enabled, int padding, int size, Map map, int mask, int changed, int changedAgain) {
        this.owner = textValue3;
        this.state = modifier2;
        this.theme = textStyle4;
        this.onClick = function1;
        this.flags = flags;
        this.enabled = enabled;
        this.padding = padding;
        this.size = size;
        this.extras = map;
        this.mask = mask;
        this.changed = changed;
        this.changedAgain = changedAgain;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        ComposeContext composer = (ComposeContext) first;
        ((Integer) second).intValue();
        // The mask has its low bit forced on by the OR with 1 before updateChangedFlags. For
        // example, a stored mask of 6 is passed in as 7.
        PairUtils.render(this.owner, this.state, this.theme, this.onClick, this.flags, this.enabled, this.padding, this.size, this.extras, composer, RecomposeScopeImplKt.updateChangedFlags(this.mask | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed), this.changedAgain);
        return Unit.INSTANCE;
    }
}
