/*
 * Implements one Compose content lambda class that serves two screens, chosen by selector.
 * Selector 0 draws three option rows (photo, gallery, video) separated by dividers, and any other
 * selector draws a dropdown field whose label shows a discount offer, with the option list
 * underneath. Both branches take a scope receiver, the Composer and changed flags, and they skip
 * drawing when the composer reports nothing to do. Both cache their click callbacks with
 * rememberedValue, so recompositions reuse them until a captured callback changes. The four
 * captures are cast to different types in each branch, so callers must pass types that match the
 * selector they use.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ComposableLambda3 implements Function3 {

    /**
     * Picks the branch in invoke: 0 for the three option rows, every other value for the dropdown.
     */
    public final int selector;
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;
    /**
     * Declared as ScopeHolder, but cast to Function0 in the rows branch and to Function1 in the
     * dropdown branch, so the object passed must implement the function type that its branch
     * needs.
     */
    public final ScopeHolder fourthCapture;

    public ComposableLambda3(Object firstCapture, Object secondCapture, Object thirdCapture, ScopeHolder fourthCapture, int selector) {
        this.selector = selector;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
        this.fourthCapture = fourthCapture;
    }

    @Override
    public final Object invoke(Object receiver1, Object receiver2, Object param3) {
        int which = this.selector;
        // Sentinel that rememberedValue returns when nothing is stored yet at the current slot; it
        // is compared by identity below.
        ComposerEmpty emptyValue = Composer.Companion.getEmpty();
        ScopeHolder fourth = this.fourthCapture;
        Object third = this.thirdCapture;
        Object second = this.secondCapture;
        Object first = this.firstCapture;
        switch (which) {
            case 0: {
                Function0 dismiss = (Function0) first;
                Function0 takePhoto = (Function0) second;
                Function0 pickFromGallery = (Function0) third;
                Function0 takeVideo = (Function0) fourth;
                ColumnScopeReceiver columnScopeReceiver = (ColumnScopeReceiver) receiver1;
                Composer composer = (Composer) receiver2;
                int changedFlags = (Integer) param3;
                // getClass() forces a NullPointerException on a null scope before anything is
                // drawn.
                columnScopeReceiver.getClass();
                // (flags & 17) is 16 only when bit 4 is set and bit 0 is clear; e.g. flags 16
                // start shouldExecute as false, while flags 17 or 0 give true.
                boolean shouldExecute = (changedFlags & 17) != 16;
                Composer composerImpl = (Composer) composer;
                // The composer decides the final value, with bit 0 passed to it; when the result
                // is false, skipToGroupEnd skips the whole group.
                shouldExecute = composerImpl.shouldExecute(shouldExecute, changedFlags & 1);
                if (shouldExecute) {
                    String str = AudioStoreComposables.getStringResource(composerImpl, com.valvodor.loyalfanscreator.R.string.take_photo_text);
                    ImageVectorHolder icon = AutofillHintsUtils.loadIcon(composerImpl, com.valvodor.loyalfanscreator.R.drawable.ic_camera_outline_small);
                    // createShape gets 8, 8, 0, 0 here and 0, 0, 8, 8 for the last row, while the
                    // middle row uses ContextUtils2.defaultColor instead.
                    ColorShape shape = ShapeDefaults.createShape(8.0f, 8.0f, 0f, 0f, 12);
                    // The adapter is rebuilt only when dismiss or takePhoto is reported as
                    // changed, or when the slot is still empty; otherwise the cached one is reused
                    // across recompositions.
                    boolean changed = composerImpl.changed(dismiss) | composerImpl.changed(takePhoto);
                    Object next = composerImpl.rememberedValue();
                    if (changed || next == emptyValue) {
                        // Mode 6 pairs dismiss with takePhoto; the gallery and video rows build
                        // the same adapter with modes 7 and 8.
                        CallbackAdapter callbackAdapter = new CallbackAdapter(dismiss, takePhoto, 6);
                        composerImpl.updateRememberedValue(callbackAdapter);
                        next = callbackAdapter;
                    }
                    ComposeTextWrapper.WeightedTextRow(icon, str, shape, null, (Function0) next, composerImpl, 0, 8);
                    // Each divider takes the primary color from the current theme's color scheme.
                    DividerHelper.drawDivider(null, 1.0f, ((ThemeColors) composerImpl.consume(ColorSchemeLocal.local)).primary, composerImpl, 48, 1);
                    String str2 = AudioStoreComposables.getStringResource(composerImpl, com.valvodor.loyalfanscreator.R.string.pick_from_gallery_text);
                    icon = AutofillHintsUtils.loadIcon(composerImpl, com.valvodor.loyalfanscreator.R.drawable.ic_images_outline_small);
                    changed = composerImpl.changed(dismiss) | composerImpl.changed(pickFromGallery);
                    next = composerImpl.rememberedValue();
                    if (changed || next == emptyValue) {
                        CallbackAdapter callback = new CallbackAdapter(dismiss, pickFromGallery, 7);
                        composerImpl.updateRememberedValue(callback);
                        next = callback;
                    }
                    ComposeTextWrapper.WeightedTextRow(icon, str2, ContextUtils2.defaultColor, null, (Function0) next, composerImpl, 384, 8);
                    DividerHelper.drawDivider(null, 1.0f, ((ThemeColors) composerImpl.consume(ColorSchemeLocal.local)).primary, composerImpl, 48, 1);
                    String str3 = AudioStoreComposables.getStringResource(composerImpl, com.valvodor.loyalfanscreator.R.string.take_video_text);
                    icon = AutofillHintsUtils.loadIcon(composerImpl, com.valvodor.loyalfanscreator.R.drawable.ic_video_camera_outline_small);
                    shape = ShapeDefaults.createShape(0f, 0f, 8.0f, 8.0f, 3);
                    changed = composerImpl.changed(dismiss) | composerImpl.changed(takeVideo);
                    next = composerImpl.rememberedValue();
                    if (changed || next == emptyValue) {
                        next = new CallbackAdapter(dismiss, takeVideo, 8);
                        composerImpl.updateRememberedValue(next);
                    }
                    ComposeTextWrapper.WeightedTextRow(icon, str3, shape, null, (Function0) next, composerImpl, 0, 8);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Captures are read in the dropdown's order: UI state, expanded flag, option list,
                // then the selection callback.
                OfferSubscriptionDiscountUiState uiState = (OfferSubscriptionDiscountUiState) first;
                BooleanState expandedState = (BooleanState) second;
                List options = (List) third;
                Function1 onOptionSelected = (Function1) fourth;
                androidx.compose.material3.a dropdownScope = (androidx.compose.material3.a) receiver1;
                Composer composer = (Composer) receiver2;
                int changedFlags = (Integer) param3;
                dropdownScope.getClass();
                // When bits 1 and 2 carry no information about the scope, they are computed here:
                // changedInstance is used if bit 3 is set, else changed, and the result sets 4 for
                // changed or 2 for unchanged. E.g. flags 0 with an unchanged scope become 2.
                if ((changedFlags & 6) == 0) {
                    changedFlags |= ((changedFlags & 8) == 0 ? ((Composer) composer).changed(dropdownScope) : ((Composer) composer).changedInstance(dropdownScope)) ? 4 : 2;
                }
                // (flags & 19) is 18 only when bits 1 and 4 are set and bit 0 is clear; e.g. flags
                // 18 start as false, while flags 20 give true.
                boolean shouldExecute = (changedFlags & 19) != 18;
                Composer composerImpl = (Composer) composer;
                shouldExecute = composerImpl.shouldExecute(shouldExecute, changedFlags & 1);
                if (shouldExecute) {
                    String label;
                    Integer discountPercent = uiState.discountPercent;
                    // A null percent gives an empty label inside an empty replaceable group; 100
                    // shows the free-offer string; any other value is formatted into the percent
                    // string, e.g. 25 fills discount_offer_percent with 25.
                    if (discountPercent == null) {
                        composerImpl.startReplaceableGroup(-1679090755);
                        composerImpl.endReplaceableGroup(false);
                        label = "";
                    } else if (discountPercent.intValue() == 100) {
                        label = StringUtils.stringResource(composerImpl, 915669010, com.valvodor.loyalfanscreator.R.string.discount_offer_free, composerImpl, false);
                    } else {
                        composerImpl.startReplaceableGroup(915670522);
                        label = AudioStoreComposables.getStringFormatted(com.valvodor.loyalfanscreator.R.string.discount_offer_percent, new Object[]{discountPercent}, composerImpl);
                        composerImpl.endReplaceableGroup(false);
                    }
                    ButtonDefaults2 buttonDefaults2 = ButtonDefaults2.INSTANCE;
                    long primary = ((ThemeColors) composerImpl.consume(ColorSchemeLocal.local)).primary;
                    long primary2 = ((ThemeColors) composerImpl.consume(ColorSchemeLocal.local)).primary;
                    // Button colors are built from the theme's surface, primary and onSurface
                    // colors, each read from the color scheme local.
                    ButtonColors defaultButtonColors = ButtonDefaults2.buttonColors(((ThemeColors) composerImpl.consume(ColorSchemeLocal.local)).surface, ((ThemeColors) composerImpl.consume(ColorSchemeLocal.local)).surface, primary, primary2, ((ThemeColors) composerImpl.consume(ColorSchemeLocal.local)).onSurface, ((ThemeColors) composerImpl.consume(ColorSchemeLocal.local)).onSurface, composerImpl);
                    Modifier anchorModifier = androidx.compose.foundation.layout.c.d(dropdownScope.c(), 1.0f);
                    ColorShape fieldShape = ReportColors.defaults.shape;
                    TextStyle4 textStyle = WorkUtils.createDefaultTextStyles().bodyStyle;
                    // Created only on the first composition because no keys are checked;
                    // afterwards the same instance is reused.
                    Object valueChange = composerImpl.rememberedValue();
                    if (valueChange == emptyValue) {
                        valueChange = new SettingsEvent(16);
                        composerImpl.updateRememberedValue(valueChange);
                    }
                    Function1 onValueChange = (Function1) valueChange;
                    // The trailing icon is a remembered composable lambda built over
                    // expandedState.
                    ComposableLambda trailingIcon = ComposableLambdaKt.rememberComposableLambda(-4387894, true, new OffsetCalculator(expandedState, 3), composerImpl, 54);
                    ButtonComposables.TextButton(label, onValueChange, anchorModifier, false, true, textStyle, ProxyNotificationSetup.firstLazy, trailingIcon, null, null, null, null, 0, 0, fieldShape, defaultButtonColors, composerImpl, 806903856, 0, 2096520);
                    // Read on every recomposition, so the menu's open state follows expandedState.
                    boolean expanded = (Boolean) expandedState.getValue();
                    Object dismiss = composerImpl.rememberedValue();
                    if (dismiss == emptyValue) {
                        // The dismiss callback is remembered once and built over expandedState
                        // with mode 18.
                        dismiss = new StateValueSupplier(expandedState, 18);
                        composerImpl.updateRememberedValue(dismiss);
                    }
                    Function0 onDismiss = (Function0) dismiss;
                    long secondary = ((ThemeColors) composerImpl.consume(ColorSchemeLocal.local)).secondary;
                    RectShape defaultShape = ContextUtils2.defaultColor;
                    // The menu's modifier takes the secondary theme color with the default shape
                    // and passes 0 and 300 to the sizing call. Its item content is
                    // ComposableLambda5 over options, onOptionSelected and expandedState. The last
                    // argument shifts bits 1 to 3 of the flags into bits 4 to 6 (changedFlags << 3
                    // & 0x70) for the callee.
                    dropdownScope.a(expanded, onDismiss,
                            androidx.compose.foundation.layout.c.g(androidx.compose.material3.a.b(dropdownScope,
                            androidx.compose.foundation.a.b(Modifier.Companion, secondary, defaultShape)), 0.0F, 300.0F, 1),
                            null, false, null, 0L, 0.0F,
                            ComposableLambdaKt.rememberComposableLambda(1165291043, true, new ComposableLambda5(options, onOptionSelected, expandedState, 0), composerImpl, 54),
                            composerImpl, 48, 6 | changedFlags << 3 & 0x70);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
