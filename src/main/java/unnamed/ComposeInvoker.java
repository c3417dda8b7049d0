/*
 * Wraps one of two composable calls as a two-argument function so it can be run again later with a
 * new Composer. The constructor that is used fixes kind, and invoke reads kind to call either
 * ButtonComposables.drawLoadingButton or ChipComponents.OptionChip with the stored arguments. The
 * fields are shared slots whose meaning depends on kind: lowValue and highValue carry the two
 * colors, checked carries the loading or selected flag, and data carries the text or the content
 * lambda.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeInvoker implements Function2 {
    // 0: loading button, 1: option chip
    public final int kind;

    public final Modifier modifier;

    public final boolean enabled;

    public final long lowValue;

    public final long highValue;

    /**
     * Holds a String for kind 0 and a ComposableLambda for kind 1. invoke casts according to
     * kind, so a mismatched value throws ClassCastException.
     */
    public final Object data;

    public final Function0 onAction;

    public final boolean checked;

    public final int changedFlags;

    public final int changedFlags2;

    public ComposeInvoker(Modifier modifier,
                          boolean enabled,
                          long containerColor,
                          long onContainerColor,
                          String text,
                          Function0 onClick,
                          boolean isLoading,
                          int changedFld1,
                          int changedFlg2
    ) {
        // The kind 0 constructor puts text into data and isLoading into checked, and invoke reads
        // them back from those slots with the same casts.
        this.kind = 0;
        this.modifier = modifier;
        this.enabled = enabled;
        this.lowValue = containerColor;
        this.highValue = onContainerColor;
        this.data = text;
        this.onAction = onClick;
        this.checked = isLoading;
        this.changedFlags = changedFld1;
        this.changedFlags2 = changedFlg2;
    }

    public ComposeInvoker(boolean enabled,
                          Function0 onClick,
                          Modifier modifier,
                          boolean isSelected,
                          long containerColor,
                          long contentColor,
                          ComposableLambda content,
                          int changedFlg1,
                          int changedFlg2) {
        // For kind 1, the content lambda goes into data, isSelected into checked, containerColor
        // into lowValue and contentColor into highValue.
        this.kind = 1;
        this.enabled = enabled;
        this.onAction = onClick;
        this.modifier = modifier;
        this.checked = isSelected;
        this.lowValue = containerColor;
        this.highValue = contentColor;
        this.data = content;
        this.changedFlags = changedFlg1;
        this.changedFlags2 = changedFlg2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int type = this.kind;
        // Both branches OR changedFlags with 1 before passing it through updateChangedFlags, so a
        // stored 4 goes in as 5; changedFlags2 is passed unchanged.
        int changed = this.changedFlags;
        // Any kind other than 0 falls to default and is drawn as a chip; the two constructors only
        // ever set 0 or 1.
        switch (type) {
            case 0:
                ButtonComposables.drawLoadingButton(
                        this.modifier,
                        this.enabled,
                        this.lowValue,
                        this.highValue,
                        (String) this.data,
                        this.onAction,
                        this.checked,
                        (Composer) p0,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        this.changedFlags2);
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ChipComponents.OptionChip(
                        this.enabled,
                        this.onAction,
                        this.modifier,
                        this.checked,
                        this.lowValue,
                        this.highValue,
                        (ComposableLambda) this.data,
                        composer,
                        flags,
                        this.changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
