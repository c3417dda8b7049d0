/*
 * Packs many two-argument lambdas into one Function2 and picks the body in invoke by classId. Case
 * 0 computes an integer offset from a size and a layout direction, case 4 builds a string key, and
 * case 5 delegates to CombinedContext.b. Cases 1 to 3 re-run a composable with fixed changed
 * flags. Every case from 6 on, including the default, is a composable content lambda that receives
 * a Composer and a changed bitmask. It renders only when shouldExecute allows and otherwise skips
 * to the end of the group. Cases that produce a value return it directly, and the rest fall
 * through to a shared Unit result.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.imagestorelib.model.common.ImageUploadObject;

import kotlin.Unit;
import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    // Selects which lambda body invoke() runs.
    public final int classId;

    public ComposeLambda(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        int changed;
        int i = this.classId;
        // This is the base Modifier that the icon cases extend with size and padding.
        Modifier.Companion modifier = Modifier.Companion;
        switch (i) {
            case 0:
                int intValue = ((Number) obj).intValue();
                LayoutDirection layoutDirection = (LayoutDirection) obj2;
                // For a size of 100, Ltr gives round(-50 + 50) = 0 and any other direction gives
                // round(50 + 50) = 100. For 101 the results are 0 and 101, so the offset is always
                // either zero or the whole size.
                return Integer.valueOf(Math.round(((((float) intValue) / 2.0f) * (layoutDirection == LayoutDirection.Ltr ? -1.0f : 1.0f)) + (((float) intValue) / 2.0f)));
            case 1:
                Composer mainComposer = (Composer) obj;
                ((Number) obj2).intValue();
                AudioStoreComposables.renderMain(mainComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                Composer secondaryComposer = (Composer) obj;
                ((Number) obj2).intValue();
                AudioStoreComposables.renderSecondary(secondaryComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                Composer rendererComposer = (Composer) obj;
                ((Number) obj2).intValue();
                ComposeRenderer.render(rendererComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                int position = ((Number) obj).intValue();
                // getClass() throws a NullPointerException when obj2 is null, before the cast
                // runs.
                obj2.getClass();
                // For an object whose value is "abc" at position 3, the key is "abc_3".
                return ((ImageUploadObject) obj2).getValue() + "_" + position;
            case 5:
                return CombinedContext.b((String) obj, (CoroutineContext.Element) obj2);
            case 6:
                composer = (Composer) obj;
                changed = ((Number) obj2).intValue();
                // The low two bits equal 2 only in the case where the first argument becomes
                // false. For example, changed = 6 gives 6 & 3 = 2, so false, and 6 & 1 = 0. Any
                // other low bits, such as 1 or 3, pass true. The same test guards every case from
                // here down.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ComposeRenderer.render(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                // break leads to the shared Unit return at the end, not to another case.
                break;
            case 7:
                composer = (Composer) obj;
                changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    AudioStoreKt.AudioStoreScreen(null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 8:
                composer = (Composer) obj;
                changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The content takes fixed arguments, and 48 is passed as its changed flags.
                    ScaffoldHelper.scaffold(false, ScaffoldDefaults.INSTANCE, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 9:
                composer = (Composer) obj;
                changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // This is a 40-unit back icon, tinted with the theme's iconTint read from the
                    // composition local. Cases 12 and 22 emit the same icon.
                    IconComponent.icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_back_solid, composer, 0), null, androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.j(modifier, 40.0f), 10.0f), ((ThemeColors) composer.consume(ColorSchemeLocal.KEY)).iconTint, composer, 432, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 10:
                composer = (Composer) obj;
                changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ComposeRenderer.render(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 11:
                composer = (Composer) obj;
                changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // This is the only text case that passes an explicit style, from WorkUtils,
                    // and it uses the 131070 mask rather than the 262142 of cases 24 to 26.
                    TextComponent.text(StringResources.getStringResource(composer, R.string.expire_in_text), null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, WorkUtils.createDefaultTextStyles().zero, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 12:
                composer = (Composer) obj;
                changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Identical to case 9, including size, padding and tint.
                    IconComponent.icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_back_solid, composer, 0), null, androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.j(modifier, 40.0f), 10.0f), ((ThemeColors) composer.consume(ColorSchemeLocal.KEY)).iconTint, composer, 432, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 13:
                composer = (Composer) obj;
                changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Cases 6, 10, 13, 21, 23, 27 and 28 all render ComposeRenderer with flags 0,
                    // while case 3 passes updateChangedFlags(1).
                    ComposeRenderer.render(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 14:
                composer = (Composer) obj;
                changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // This is an 18-unit icon with no padding, unlike the 40-unit back icons.
                    IconComponent.icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_chat_settings_outline_small, composer, 0), null, androidx.compose.foundation.layout.c.j(modifier, 18.0f), ((ThemeColors) composer.consume(ColorSchemeLocal.KEY)).iconTint, composer, 432, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 15:
                composer = (Composer) obj;
                changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    IconComponent.icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_share_outline_small, composer, 0), null, androidx.compose.foundation.layout.c.j(modifier, 18.0f), ((ThemeColors) composer.consume(ColorSchemeLocal.KEY)).iconTint, composer, 432, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 16:
                composer = (Composer) obj;
                changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // This is a 16-unit close icon that uses closeIconTint rather than the shared
                    // iconTint.
                    IconComponent.icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_close_solid_smallest, composer, 0), null, androidx.compose.foundation.layout.c.j(modifier, 16.0f), ((ThemeColors) composer.consume(ColorSchemeLocal.KEY)).closeIconTint, composer, 432, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 17:
                composer = (Composer) obj;
                changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // This is a 20-unit send icon tinted with sendIconTint.
                    IconComponent.icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_send, composer, 0), null, androidx.compose.foundation.layout.c.j(modifier, 20.0f), ((ThemeColors) composer.consume(ColorSchemeLocal.KEY)).sendIconTint, composer, 432, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 18:
                composer = (Composer) obj;
                changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // This is a 16-unit icon tinted with moreIconTint.
                    IconComponent.icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_more_small, composer, 0), null, androidx.compose.foundation.layout.c.j(modifier, 16.0f), ((ThemeColors) composer.consume(ColorSchemeLocal.KEY)).moreIconTint, composer, 432, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 19:
                composer = (Composer) obj;
                changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // No modifier is passed here, and the flags are 48 and 4, whereas every other
                    // icon case passes 432 and 0.
                    IconComponent.icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_dollar, composer, 0), null, null, ((ThemeColors) composer.consume(ColorSchemeLocal.KEY)).dollarColors.tint, composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 20:
                composer = (Composer) obj;
                changed = ((Number) obj2).intValue();
                // When execution is allowed, this case emits nothing at all, so it produces empty
                // content.
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                }
                break;
            case 21:
                composer = (Composer) obj;
                changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ComposeRenderer.render(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 22:
                composer = (Composer) obj;
                changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    IconComponent.icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_back_solid, composer, 0), null, androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.j(modifier, 40.0f), 10.0f), ((ThemeColors) composer.consume(ColorSchemeLocal.KEY)).iconTint, composer, 432, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 23:
                composer = (Composer) obj;
                changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ComposeRenderer.render(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 24:
                composer = (Composer) obj;
                changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Cases 24 to 26 differ only in the string resource, and each passes a null
                    // style with mask 262142.
                    TextComponent.text(StringResources.getStringResource(composer, R.string.discount_offer_discount_label), null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 25:
                composer = (Composer) obj;
                changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextComponent.text(StringResources.getStringResource(composer, R.string.discount_offer_expires_in), null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 26:
                composer = (Composer) obj;
                changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextComponent.text(StringResources.getStringResource(composer, R.string.discount_offer_message), null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 27:
                composer = (Composer) obj;
                changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ComposeRenderer.render(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 28:
                composer = (Composer) obj;
                changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ComposeRenderer.render(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            // Reached for any classId outside 0 to 28, including negative values.
            default:
                composer = (Composer) obj;
                changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    VideoStoreScreen.VideoStoreRoute(null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
        }
        // This is the shared result for every case that breaks out of the switch.
        return Unit.INSTANCE;
    }

    // The first argument is not used.
    public ComposeLambda(int unused, int classId) {
        // Results in the same state as the one-argument constructor, so instances built either way
        // behave identically.
        this.classId = classId;
    }
}
