/*
 * Holds every argument of one ComposableDialog.InputField call and replays that call when invoked
 * with a Composer, returning Unit. All fields are set once in the constructor and never change. On
 * each invoke the two change masks are rebuilt with RecomposeScopeImplKt.updateChangedFlags, while
 * the defaults mask is passed on unchanged. The Composer comes from the first invoke argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableLambda5 implements Function2 {
    public final String text;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean dismissible;
    public final TextStyle4 textStyle;
    public final tu4 buttonColors;
    public final ButtonShape buttonShape;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    public final dha visualTransformation;
    public final Function1 onTextLayout;
    public final EventEmitter2 eventEmitter;
    public final BorderBrush borderBrush;
    public final Function3 decorationBox;
    /**
     * changed and changed1 are the two change-tracking masks handed back to InputField after
     * updateChangedFlags. defaults goes through untouched.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ComposableLambda5(String text, Function1 onValueChange, Modifier modifier, boolean enabled, boolean dismissible, TextStyle4 textStyle, tu4 buttonColors, ButtonShape buttonShape, boolean singleLine, int maxLines, int minLines, dha visualTransformation, Function1 onTextLayout, EventEmitter2 eventEmitter, BorderBrush borderBrush, Function3 decorationBox, int changed, int changed1, int defaults) {
        this.text = text;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.dismissible = dismissible;
        this.textStyle = textStyle;
        this.buttonColors = buttonColors;
        this.buttonShape = buttonShape;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.visualTransformation = visualTransformation;
        this.onTextLayout = onTextLayout;
        this.eventEmitter = eventEmitter;
        this.borderBrush = borderBrush;
        this.decorationBox = decorationBox;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the first argument is used, as the composer. Anything other than a Composer throws
        // ClassCastException.
        Composer composer = (Composer) obj;
        // Bit 0 is set in the first mask before updating; in Compose's flag layout that low bit
        // marks the call as forced, so InputField is not skipped just because its arguments look
        // unchanged.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The second mask is only updated; it never gets the forced bit.
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // The Composer goes after the sixteen value arguments and before the two masks and
        // defaults, which is the parameter order InputField takes.
        ComposableDialog.InputField(this.text, this.onValueChange, this.modifier, this.enabled, this.dismissible, this.textStyle, this.buttonColors, this.buttonShape, this.singleLine, this.maxLines, this.minLines, this.visualTransformation, this.onTextLayout, this.eventEmitter, this.borderBrush, this.decorationBox, composer, changedFlags, changedFlags1, this.defaults);
        return Unit.INSTANCE;
    }
}
