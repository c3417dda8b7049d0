/*
 * Renders the body text of a permission explanation for a post-creation fragment as a composable
 * lambda. The variant chosen at construction selects the string resource: camera, audio,
 * microphone or photo gallery. Each branch reads the change flags, then either draws the text or
 * skips the group, and always returns Unit. The first argument is never read.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.fragment.app.Fragment;

import com.valvodor.loyalfanscreator.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ExplanationDialogFunction implements Function3 {
    public final int variant;
    public final CreatePostFragment fragment;

    /**
     * The variant is fixed here, and every invoke call uses the same branch.
     */
    public ExplanationDialogFunction(CreatePostFragment createPostFragment, int i) {
        this.variant = i;
        this.fragment = createPostFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        Fragment host = this.fragment;
        // Values 0 to 2 pick camera, audio and microphone; any other value, including a negative
        // one, falls to default.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // z is true unless the masked bits equal 16. For example, flags 16 give 16 & 17 =
                // 16, so z is false, while flags 17 give 17, so z is true.
                if ((intValue & 17) != 16) {
                    z = true;
                }
                Composer composerImpl = (Composer) composer;
                // shouldCompose takes the lowest flag bit and z to decide whether to draw or to
                // skip.
                if (composerImpl.shouldCompose(intValue & 1, z)) {
                    String message = host.getString(R.string.camera_explanatory_message);
                    // Draws the text in the theme's secondaryText color, read from
                    // ColorSchemeLocal, with the default body style; the other parameters pass
                    // zero or null with the trailing mask.
                    TextComponent.text(message, null, ((ThemeColors) composerImpl.consume(ColorSchemeLocal.current)).secondaryText, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, WorkUtils.createDefaultTextStyles().body, composerImpl, 0, 0, 131066);
                } else {
                    // When nothing changed, the group is skipped and the earlier output is kept.
                    composerImpl.skipGroup();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                if ((intValue2 & 17) != 16) {
                    z = true;
                }
                Composer composerImpl2 = (Composer) composer2;
                if (composerImpl2.shouldCompose(intValue2 & 1, z)) {
                    String message2 = host.getString(R.string.audio_explanatory_message);
                    TextComponent.text(message2, null, ((ThemeColors) composerImpl2.consume(ColorSchemeLocal.current)).secondaryText, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, WorkUtils.createDefaultTextStyles().body, composerImpl2, 0, 0, 131066);
                } else {
                    composerImpl2.skipGroup();
                }
                return unit;
            case 2:
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                if ((intValue3 & 17) != 16) {
                    z = true;
                }
                Composer composerImpl3 = (Composer) composer3;
                if (composerImpl3.shouldCompose(intValue3 & 1, z)) {
                    String message3 = host.getString(R.string.mic_explanatory_message_text);
                    TextComponent.text(message3, null, ((ThemeColors) composerImpl3.consume(ColorSchemeLocal.current)).secondaryText, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, WorkUtils.createDefaultTextStyles().body, composerImpl3, 0, 0, 131066);
                } else {
                    composerImpl3.skipGroup();
                }
                return unit;
            default:
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                if ((intValue4 & 17) != 16) {
                    z = true;
                }
                Composer composerImpl4 = (Composer) composer4;
                if (composerImpl4.shouldCompose(intValue4 & 1, z)) {
                    // Same drawing path as the other branches, with the photo gallery message.
                    String message4 = host.getString(R.string.photo_gallery_explanatory_message);
                    TextComponent.text(message4, null, ((ThemeColors) composerImpl4.consume(ColorSchemeLocal.current)).secondaryText, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, WorkUtils.createDefaultTextStyles().body, composerImpl4, 0, 0, 131066);
                } else {
                    composerImpl4.skipGroup();
                }
                return unit;
        }
    }
}
