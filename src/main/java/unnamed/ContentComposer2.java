/*
 * Captures the arguments of an input field and, when invoked with a Composer, calls
 * InputFieldComposables.InputField with them and returns Unit. Only p0 is read, and it must be a
 * Composer; p1 is ignored. The flags passed as $composition come from a fixed constant through
 * RecomposeScopeImplKt.updateChangedFlags, while the stored $$changed goes unchanged as the final
 * argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentComposer2 implements Function2 {
    public final ComposableLambda $leadingIcon;
    public final Function0 $onAction;
    public final Function0 $onBlur;
    public final Function0 $onFocus;
    public final Function1 $onValueChange;
    public final int $$changed;
    public final Modifier $state;
    public final Function0 $onDismiss;
    public final boolean $enabled;
    public final boolean $readOnly;
    public final String $label;
    public final ComposableLambda $trailingIcon;

    /**
     * The trailing int i is accepted but not stored; changed is kept as $$changed.
     */
    public ContentComposer2(Modifier state, Function0 onDismiss, boolean enabled, String label,
            Function1 onValueChange, Function0 onAction, boolean readOnly, Function0 onFocus,
            Function0 onBlur, ComposableLambda leadingIcon, ComposableLambda trailingIcon, int i, int changed) {
        this.$state = state;
        this.$onDismiss = onDismiss;
        this.$enabled = enabled;
        this.$label = label;
        this.$onValueChange = onValueChange;
        this.$onAction = onAction;
        this.$readOnly = readOnly;
        this.$onFocus = onFocus;
        this.$onBlur = onBlur;
        this.$leadingIcon = leadingIcon;
        this.$trailingIcon = trailingIcon;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;

        int $composition = RecomposeScopeImplKt.updateChangedFlags(805306369);
        InputFieldComposables.InputField(
            this.$state,
            this.$onDismiss,
            this.$enabled,
            this.$label,
            this.$onValueChange,
            this.$onAction,
            this.$readOnly,
            this.$onFocus,
            this.$onBlur,
            this.$leadingIcon,
            this.$trailingIcon,
            $composer,
            $composition,
            this.$$changed
        );
        return Unit.INSTANCE;
    }

}
