/*
 * Packs the arguments of one of three composable calls into a single two-argument function, so
 * that the call can be run again with a fresh Composer. Each constructor records a kind tag and
 * stores its arguments in shared Object-typed fields. invoke switches on that tag, casts the
 * fields back to their real types and calls the matching composable: the toggle box, the refresh
 * container or the slider. The second invoke argument must be a non-null Integer but its value is
 * not used. Instead, each branch passes the stored changed flags with bit 0 set through
 * RecomposeScopeImplKt.updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableLambda2 implements Function2
{
    public final Object action;
    public final int changed;
    public final Object dependency1;
    public final Object dependency2;
    public final Object dependency3;
    public final boolean enabled;
    public final Object first;
    /**
     * Picks the target in invoke: 0 goes to the toggle box, 1 to the refresh container, and any
     * other value to the slider. The constructors only ever assign 0, 1 or 2.
     */
    public final int kind;
    public final Modifier second;

    /**
     * Kind 0 layout: the two stroke styles go to dependency1 and dependency2 and the color set to
     * dependency3. invoke reads them back in that same order.
     */
    public ComposableLambda2(final ToggleableState first, final Function0 action, final StrokeStyle dependency, final StrokeStyle dependency2, final Modifier second, final boolean enabled, final ColorSet dependency3, final int changed) {
        this.kind = 0;
        this.first = first;
        this.action = action;
        this.dependency1 = dependency;
        this.dependency2 = dependency2;
        this.second = second;
        this.enabled = enabled;
        this.dependency3 = dependency3;
        this.changed = changed;
    }

    /**
     * Kind 2 layout: the slider style is kept in action and the event emitter in dependency1, so
     * the field names do not match the kinds of value they hold.
     */
    public ComposableLambda2(final SliderState first, final Modifier second, final boolean enabled, final SliderStyle action, final EventEmitter2 dependency1, final ComposableLambda dependency2, final ComposableLambda dependency3, final int changed) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.enabled = enabled;
        this.action = action;
        this.dependency1 = dependency1;
        this.dependency2 = dependency2;
        this.dependency3 = dependency3;
        this.changed = changed;
    }

    /**
     * Kind 1 layout: the card data sits in first and the click handler in action.
     */
    public ComposableLambda2(final boolean enabled, final Function0 action, final Modifier second, final CardData first, final LongBinaryOp dependency1, final Function3 dependency2, final ComposableLambda dependency3, final int changed) {
        this.kind = 1;
        this.enabled = enabled;
        this.action = action;
        this.second = second;
        this.first = first;
        this.dependency1 = dependency1;
        this.dependency2 = dependency2;
        this.dependency3 = dependency3;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final int changed = this.changed;
        final Object dependency3 = this.dependency3;
        final Object dependency4 = this.dependency2;
        final Object dependency5 = this.dependency1;
        final Object action = this.action;
        final Object first = this.first;
        switch (kind) {
            // Kind 2 lands in this default branch, because only 0 and 1 have their own cases.
            default: {
                final Composer composer = (Composer)o;
                ((Integer)o2).getClass();
                QsComposables.slider((SliderState)first, this.second, this.enabled, (SliderStyle)action, (EventEmitter2)dependency5, (ComposableLambda)dependency4, (ComposableLambda)dependency3, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 0x1));
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer = (Composer)o;
                ((Integer)o2).getClass();
                RefreshComposables.refreshContainer(this.enabled, (Function0)action, this.second, (CardData)first, (LongBinaryOp)dependency5, (Function3)dependency4, (ComposableLambda)dependency3, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 0x1));
                return Unit.INSTANCE;
            }
            case 0: {
                // The casts happen inside this branch because the shared fields are typed Object
                // and hold different types for each kind.
                final StrokeStyle strokeStyle = (StrokeStyle)dependency5;
                final StrokeStyle strokeStyle2 = (StrokeStyle)dependency4;
                final ColorSet set = (ColorSet)dependency3;
                final Composer composer = (Composer)o;
                ((Integer)o2).getClass();
                ThemedComponent.toggleBox((ToggleableState)first, (Function0)action, strokeStyle, strokeStyle2, this.second, this.enabled, set, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 0x1));
                return Unit.INSTANCE;
            }
        }
    }
}
