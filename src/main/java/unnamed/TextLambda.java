/*
 * One composable-lambda class whose kind picks among five renderings of a captured string. Kinds
 * 0, 1 and 3 pass it to a fixed composable. Kind 2 and every other kind render it as text inside a
 * skippable group; the default also applies the theme text colour and a base style.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    public final int kind;
    public final String tag;

    public TextLambda(String tag, int kind) {
        this.kind = kind;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        int kind = this.kind;
        String tag = this.tag;
        switch (kind) {
            case 0:
                Composer $composer = (Composer) param1;
                ((Number) param2).intValue();
                // The incoming change value is ignored; kinds 0, 1 and 3 each pass flags built
                // from 1.
                int changedInstance = ChangeFlagsUtil.toFlags(1);
                AudioRecordingUi.ProcessingIndicator(tag, $composer, changedInstance);
                return Unit.INSTANCE;
            case 1:
                Composer labelComposer = (Composer) param1;
                ((Number) param2).intValue();
                int labelChangedInstance = ChangeFlagsUtil.toFlags(1);
                GroupComposablesKt.renderLabel(tag, labelComposer, labelChangedInstance);
                return Unit.INSTANCE;
            case 2:
                Composer textComposer = (Composer) param1;
                int changed = (Integer) param2;
                // shouldRun is false only when the low two bits equal 2: changed 6 gives 2 and
                // false, while changed 7 gives 3 and true. It goes to R with bit 0, and R's result
                // picks the render branch or the U call.
                boolean shouldRun = (changed & 3) != 2;
                int forceFlag = changed & 1;
                de1 textComposerImpl = (de1) textComposer;
                if (textComposerImpl.R(forceFlag, shouldRun)) {
                    // The null and non-null branches use different key constants but the same
                    // closing call, so each path opens and closes its own group.
                    String text = this.tag;
                    if (text == null) {
                        textComposerImpl.a0(384482345);
                        textComposerImpl.p(false);
                    } else {
                        textComposerImpl.a0(384482346);
                        yh9.b(text, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                textComposerImpl, 0, 0, 262142);
                        textComposerImpl.p(false);
                    }
                } else {
                    textComposerImpl.U();
                }
                return Unit.INSTANCE;
            case 3:
                Composer chipComposer = (Composer) param1;
                ((Number) param2).intValue();
                int chipChangedInstance = ChangeFlagsUtil.toFlags(1);
                LabelsComposeUtils.LabelChip(tag, chipComposer, chipChangedInstance);
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer) param1;
                int changedFlags = ((Number) param2).intValue();
                boolean mayRun = (changedFlags & 3) != 2;
                int runFlag = changedFlags & 1;
                de1 composerImpl = (de1) composer;
                // Same check as kind 2, with inverted branches: mayRun is false only when the low
                // two bits are 2.
                if (!composerImpl.R(runFlag, mayRun)) {
                    composerImpl.U();
                } else {
                    String str = tag;
                    if (str != null) {
                        composerImpl.a0(479380344);
                        // The default kind adds the theme's text colour, read through the
                        // colour-scheme local, and a newly built default base style.
                        BaseTextStyle4 baseStyle = WorkUtils.createDefaultTextStyles().base;
                        yh9.b(str, null, ((ThemeColors) composerImpl.j(ColorSchemeLocal.local)).palette.textColor,
                                0L, 0L, null, null, 0L, 0, false, 0, 0,
                                null, baseStyle, composerImpl, 0, 0, 131066);
                        composerImpl.p(false);
                    } else {
                        composerImpl.a0(479578868);
                        composerImpl.p(false);
                    }
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The middle argument is ignored, so this gives the same object as the two-argument
     * constructor.
     */
    public TextLambda(String tag, int ignored, int kind) {
        this.kind = kind;
        this.tag = tag;
    }
}
