/*
 * Compose slot lambda that draws a slider track colored with startColor and endColor; it takes the
 * slider state, the composer and the change flags as its three arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ShadowGradientContent implements Function3 {
    public final long startColor;
    public final long endColor;

    public ShadowGradientContent(long startColor, long endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public final Object invoke(Object state, Object composerArg, Object changedArg) {
        SliderState sliderState = (SliderState) state;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        sliderState.getClass();
        // When the caller left the state's change bits unset, they are computed here: bit 8 picks
        // changedInstance over changed, and the result sets 4 if the state changed or 2 if not.
        if ((intValue & 6) == 0) {
            intValue |= ((intValue & 8) == 0 ? ((Composer) composer).changed(sliderState) : ((Composer) composer).changedInstance(sliderState)) ? 4 : 2;
        }
        // For example, flags 18 skip drawing, while 20 gives 20 & 19 = 16 and draws.
        if (((Composer) composer).shouldExecute((intValue & 19) != 18, intValue & 1)) {
            // intValue & 14 forwards the state's change bits into the track's own flags.
            SliderInternals.Track.draw(sliderState, androidx.compose.foundation.layout.c.e(Modifier.Companion, 4.0f), false, SliderInternals.colors(0L, this.startColor, this.endColor, (Composer) composer, 1013), null, null, 0.0f, 0.0f, (Composer) composer, 0x6186038 | (intValue & 14), 164);
        } else {
            ((Composer) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
