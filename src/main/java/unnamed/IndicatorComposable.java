/*
 * Composable body that takes a Boolean, a Composer and an int flag word. When the Boolean is true
 * it shows a circular progress indicator in colorValue; otherwise it shows a spinner driven by a
 * FloatSupplierAdapter over the CardData.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class IndicatorComposable implements Function3 {
    public final long colorValue;
    public final CardData state;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // Flag bits 1 and 2 are filled in only when the caller left them zero: 4 if
        // g(booleanValue) returns true, otherwise 2.
        if ((intValue & 6) == 0) {
            intValue |= true != ((de1) composer).g(booleanValue) ? 2 : 4;
        }
        // The second argument is false only when bits 1 and 4 are set and bit 0 is clear, for
        // example intValue 18; when R returns false, U() runs instead of the body.
        if (((de1) composer).R(intValue & 1, (intValue & 19) != 18)) {
            if (booleanValue) {
                de1 composerImpl = (de1) composer;
                composerImpl.a0(-499784343);
                CircularProgressIndicator2.a(androidx.compose.foundation.layout.c.j(Modifier.Companion.e, 16.0f), this.colorValue, 2.5f, 0L, 0, 0.0f, composerImpl, 390, 56);
                composerImpl.p(false);
            } else {
                de1 composerImpl2 = (de1) composer;
                composerImpl2.a0(-499540745);
                CardData cardData = this.state;
                boolean f = composerImpl2.f(cardData);
                Object O = composerImpl2.O();
                // The adapter stored with k0 is reused until f(cardData) returns true or the slot
                // holds ComposerConstants.a.
                if (f || O == ComposerConstants.a) {
                    O = new FloatSupplierAdapter(cardData);
                    composerImpl2.k0(O);
                }
                RefreshComposables.showSpinner((ComposeCallback) O, this.colorValue, composerImpl2, 0);
                composerImpl2.p(false);
            }
        } else {
            ((de1) composer).U();
        }
        return Unit.INSTANCE;
    }

    public IndicatorComposable(long j, CardData cardData) {
        this.colorValue = j;
        this.state = cardData;
    }
}
