/*
 * Adapts a block of UI settings to a three-argument Compose content lambda that takes a content
 * slot, a Composer and an int of change flags. The constructor stores twelve values. invoke sets
 * the slot's flag bits when the caller left them unset, then either hands everything to cib.t0.b
 * or calls U() and draws nothing.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableContentBlock implements Function3 {
    public final hh9 colors;
    public final boolean enabled;
    public final dha shape;
    public final h66 textStyle;
    public final boolean loading;
    public final Function2 onAction;
    public final Function2 onSecondaryAction;
    public final Function2 onTertiaryAction;
    public final Function2 onQuaternaryAction;
    public final Function2 onQuinaryAction;
    public final of9 layoutSpec;
    public final hn8 contentOptions;

    public ComposableContentBlock(hh9 comparableState, boolean z, dha visualTransformation, h66 textStyle, boolean z2, Function2 function2, Function2 function22, Function2 function23, Function2 function24, Function2 function25, of9 layoutSpec, hn8 contentOptions) {
        this.colors = comparableState;
        this.enabled = z;
        this.shape = visualTransformation;
        this.textStyle = textStyle;
        this.loading = z2;
        this.onAction = function2;
        this.onSecondaryAction = function22;
        this.onTertiaryAction = function23;
        this.onQuaternaryAction = function24;
        this.onQuinaryAction = function25;
        this.layoutSpec = layoutSpec;
        this.contentOptions = contentOptions;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean z;
        Function2 content = (Function2) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // When bits 1 and 2 (mask 6) are both zero, the result of h(content) fills them in: 4 if
        // it returns true, 2 if it returns false.
        if ((intValue & 6) == 0) {
            de1 composerImpl = (de1) composer;
            if (composerImpl.h(content)) {
                z = true;
            } else {
                z = false;
            }
            intValue |= z ? 4 : 2;
        }
        // The second argument is false only when bits 1, 2 and 5 read exactly 18, for example
        // intValue 18, and true for 20. When R returns false, only U() runs.
        if (((de1) composer).R(intValue & 1, (intValue & 19) != 18)) {
            cib mappers = cib.t0;
            String text = this.colors.a.s;
            // Only this argument carries contentOptions. It is wrapped by i1c.d together with
            // enabled, loading, textStyle and layoutSpec.
            oc1 oc = i1c.d(1409265477, new l07(this.enabled, this.loading, this.textStyle, this.layoutSpec, this.contentOptions), (de1) composer);
            // (intValue << 3) & 112 moves bits 1 to 3 into bits 4 to 6. A slot flag of 4 becomes
            // 32 and a flag of 2 becomes 16.
            mappers.b(text, content, this.enabled, this.shape, this.textStyle, this.loading, this.onAction, this.onSecondaryAction, this.onTertiaryAction, this.onQuaternaryAction, this.onQuinaryAction, this.layoutSpec, null, oc, (de1) composer, (intValue << 3) & 112, 14155776, 32768);
            return Unit.INSTANCE;
        }
        ((de1) composer).U();
        return Unit.INSTANCE;
    }
}
