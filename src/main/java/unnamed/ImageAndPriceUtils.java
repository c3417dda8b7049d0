/*
 * Compose helpers for a price entry UI, plus two standalone camera-image utilities. The three
 * composable functions share one pattern: open a restart group, pack per-argument change bits into
 * an int, skip the body when nothing changed, and on exit register an object that can re-call the
 * function with the same arguments. showPriceDialog keeps the typed text in remembered state,
 * validates it as a number of at least 1, and builds a confirm callback from onSave and that
 * state. rotateBitmap and nv21ToJpeg share no state with the composables.
 */
package unnamed;

import androidx.compose.runtime.State;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.util.Log;

import com.valvodor.loyalfanscreator.R;
import com.google.mlkit.common.MlKitException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ImageAndPriceUtils {
    public static final int ZERO = 0;

    public static final void priceTextField(String label, String text, boolean enabled, Function0 onClick, Function0 onClear, Composer composer, int changed) {
        // Throws NullPointerException at once when label is null.
        label.getClass();
        Composer impl = (Composer) composer;
        impl.startRestartGroup(859329810);
        // Each argument takes a 3-bit slot starting at bit 1. The higher value (4, 32, 256, 2048
        // or 16384) means the argument changed, and the lower value means it did not.
        int flags = (impl.changed(label) ? 4 : 2) | changed | (impl.changed(text) ? 32 : 16) | (impl.changed(enabled) ? 256 : 128) | (impl.changedInstance(onClick) ? 2048 : 1024) | (impl.changedInstance(onClear) ? 16384 : 8192);
        // With every argument unchanged, the masked bits are 2+16+128+1024+8192 = 9362, so
        // shouldExecute may skip the body. If one argument changed, for example label giving 4
        // instead of 2, the result is 9360 and the body runs.
        if (impl.shouldExecute((flags & 9363) != 9362, flags & 1)) {
            ComposeSheetUtils.priceTextFieldContent(label, text, enabled, onClick, onClear, impl, flags & 65534);
        } else {
            impl.skipToGroupEnd();
        }
        // A non-null scope receives an object holding the original arguments and the original
        // changed value, so this call can be replayed.
        Subscription scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new PriceTextFieldRestart(label, text, enabled, onClick, onClear, changed);
        }
    }

    public static final void showPriceDialog(Function0 onDismiss, Function1 onSave, String initialPrice, Composer composer, int changed) {
        onDismiss.getClass();
        onSave.getClass();
        Composer impl = (Composer) composer;
        impl.startRestartGroup(-862726566);
        int flags = changed | (impl.changedInstance(onDismiss) ? 4 : 2) | (impl.changedInstance(onSave) ? 32 : 16) | (impl.changed(initialPrice) ? 256 : 128);
        // Mask 147 keeps the unchanged bits of the three slots plus bit 0. The value 146 means
        // none of the three changed.
        if (impl.shouldExecute((flags & 147) != 146, flags & 1)) {
            Object holder = impl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The state is built only on first composition, with the range collapsed at the end of
            // initialPrice. A later, different initialPrice does not replace it.
            if (holder == empty) {
                holder = FlowBuilder.createState(new ComparableState(initialPrice, 4, RangeUtils.range(initialPrice.length(), initialPrice.length())));
                impl.updateRememberedValue(holder);
            }
            State priceState = (BooleanState) holder;
            Double parsed = kotlin.text.StringsKt.toDoubleOrNull(((ComparableState) priceState.getValue()).content.text);
            // Text that does not parse counts as 0.0. For example, "abc" becomes 0.0 and so falls
            // below the minimum of 1.
            final double doubleValue = parsed != null ? parsed.doubleValue() : 0.0d;
            // The error shows only for non-empty text below 1. For example, "0.5" is flagged,
            // while empty text gets no message.
            boolean isInvalid = ((ComparableState) priceState.getValue()).content.text.length() > 0 && doubleValue < 1.0d;
            String errorMsg = isInvalid ? "INVALID PRICE" : null;
            ContentColor contentColor = (ContentColor) impl.consume(GestureKey.localContentColor);
            String stringResource = AudioStoreComposables.getStringResource(impl, R.string.post_set_price_for_non_subscribers);
            String upperCase = AudioStoreComposables.getStringResource(impl, R.string.save_text).toUpperCase(Locale.ROOT);
            upperCase.getClass();
            // For non-empty text this is the exact opposite of isInvalid. Empty text disables
            // saving without showing an error.
            boolean isButtonEnabled = ((ComparableState) priceState.getValue()).content.text.length() > 0 && doubleValue >= 1.0d;
            String cancelText = AudioStoreComposables.getStringResource(impl, R.string.cancel_button_text);
            // (flags & 112) == 32 means the onSave slot was marked changed. In that case, or when
            // the local content color instance changed, the confirm callback is rebuilt so it
            // never holds an old onSave.
            boolean confirmChanged = impl.changedInstance(contentColor) | (flags & 112) == 32;
            Object onConfirm = impl.rememberedValue();
            if (confirmChanged || onConfirm == empty) {
                onConfirm = new ItemUpdateCallback(contentColor, onSave, priceState, 15);
                impl.updateRememberedValue(onConfirm);
            }
            // (flags << 3) & 112 moves the onDismiss slot from bits 1–3 up to bits 4–6 (for
            // example, 4 becomes 32), because onDismiss is the second argument of render.
            ConfirmDialog.render(stringResource, onDismiss, upperCase, cancelText, (Function0) onConfirm, isButtonEnabled, null, 0L, false, ComposableLambdaKt.rememberComposableLambda(-69395370, true, new ComposeLambda5(9, errorMsg, priceState), impl, 54), impl, ((flags << 3) & 112) | 805306368, 448);
        } else {
            impl.skipToGroupEnd();
        }
        Subscription scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposeLambdaDispatcher(onDismiss, onSave, initialPrice, changed);
        }
    }

    public static final void priceInputField(ComparableState value, Function1 onValueChange, int keyboardType, Function0 onEnterPressed, String placeholder, boolean isEnabled, String label, boolean showLabel, Composer composer, int changed, int defaults) {
        // Both calls throw NullPointerException right away when value or onValueChange is null.
        value.getClass();
        onValueChange.getClass();
        Composer impl = (Composer) composer;
        impl.startRestartGroup(-1057538529);
        // Bits of "defaults" mark parameters that were left at their default values.
        int flags = (impl.changed(value) ? 4 : 2) | changed;
        // Slot bits the caller already set in changed are kept, and only missing ones are computed
        // here. The same pattern repeats for each later parameter.
        if ((changed & 48) == 0) {
            flags |= impl.changedInstance(onValueChange) ? 32 : 16;
        }
        int flags2 = flags | 384;
        int keyboardTypeDefault = defaults & 8;
        // A defaulted parameter gets fixed slot bits and is not compared, because its actual value
        // is chosen inside the defaults block below.
        if (keyboardTypeDefault != 0) {
            flags2 = flags | 3456;
        } else if ((changed & 3072) == 0) {
            flags2 |= impl.changed(keyboardType) ? 2048 : 1024;
        }
        int flags3 = flags2 | 24576;
        int placeholderDefault = defaults & 32;
        int flags4;
        String currentPlaceholder;
        if (placeholderDefault != 0) {
            flags4 = flags2 | 221184;
            currentPlaceholder = placeholder;
        } else {
            currentPlaceholder = placeholder;
            flags4 = flags3 | (impl.changed(placeholder) ? 131072 : 65536);
        }
        int flags5 = 1572864 | flags4;
        int enabledDefault = defaults & 128;
        if (enabledDefault != 0) {
            flags5 = 14155776 | flags4;
        } else if ((12582912 & changed) == 0) {
            flags5 |= impl.changed(isEnabled) ? 8388608 : 4194304;
        }
        int labelFlag;
        String currentLabel;
        if ((defaults & 256) == 0) {
            currentLabel = label;
            labelFlag = impl.changed(label) ? 67108864 : 33554432;
        } else {
            currentLabel = label;
            labelFlag = 33554432;
        }
        int flags6 = flags5 | labelFlag;
        int showLabelDefault = defaults & 512;
        if (showLabelDefault != 0) {
            flags6 |= 805306368;
        } else if ((805306368 & changed) == 0) {
            flags6 |= impl.changed(showLabel) ? 536870912 : 268435456;
        }
        Function0 currentOnEnterPressed;
        // Mask 306783379 keeps each slot's unchanged bit plus bit 0. A result equal to 306783378
        // means nothing changed.
        if (impl.shouldExecute((306783379 & flags6) != 306783378, flags6 & 1)) {
            impl.startDefaults();
            // When bit 0 of changed is set and the stored defaults are still valid, the defaults
            // block is skipped and the caller's values are used as passed.
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                if ((defaults & 256) != 0) {
                    // 0xf1ffffff clears bits 25–27, which form the label slot, so the label is not
                    // treated as a caller-compared argument.
                    flags6 &= 0xf1ffffff;
                }
                currentOnEnterPressed = onEnterPressed;
            } else {
                // The defaults applied here are keyboard type 3, no placeholder, enabled, a label
                // from a string resource, and the label shown.
                if (keyboardTypeDefault != 0) {
                    keyboardType = 3;
                }
                // In this branch the on-enter callback is always the remembered
                // ProvidedValueFactory, created once and then reused, whatever onEnterPressed was
                // passed.
                Object remembered = impl.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = new ProvidedValueFactory(5);
                    impl.updateRememberedValue(remembered);
                }
                currentOnEnterPressed = (Function0) remembered;
                if (placeholderDefault != 0) {
                    currentPlaceholder = null;
                }
                if (enabledDefault != 0) {
                    isEnabled = true;
                }
                if ((defaults & 256) != 0) {
                    currentLabel = AudioStoreComposables.getStringResource(impl, R.string.post_price_for_non_subscribers);
                    flags6 &= 0xf1ffffff;
                }
                if (showLabelDefault != 0) {
                    showLabel = true;
                }
            }
            impl.endDefaults();
            // The content function takes an extra leading argument (null here), so every slot
            // shifts up by 3 bits. The showLabel slot at bits 28–29 would overflow, so (flags6 >>
            // 27) & 14 carries it into bits 1–2 of the second flags word.
            ComposeSheetUtils.priceInputFieldContent(null, value, onValueChange, keyboardType, currentOnEnterPressed, currentPlaceholder, isEnabled, currentLabel, showLabel, impl, (flags6 << 3) & 0x7ffffff0, (flags6 >> 27) & 14, 1);
        } else {
            impl.skipToGroupEnd();
            currentOnEnterPressed = onEnterPressed;
        }
        Subscription scope = impl.endRestartGroup();
        if (scope != null) {
            // The restart object captures the resolved values, so a replay reuses the chosen
            // label, placeholder and on-enter callback.
            scope.block = new RecomposeScopeUpdater(value, onValueChange, keyboardType, currentOnEnterPressed, currentPlaceholder, isEnabled, currentLabel, showLabel, changed, defaults);
        }
    }

    /**
     * Copies the top-left width×height region of the source. A non-zero rotation, for example 90
     * on a 640×480 region, yields a 480×640 bitmap, with filtering enabled.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int rotation, int width, int height) {
        if (rotation == 0) {
            return Bitmap.createBitmap(bitmap, 0, 0, width, height);
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * Compresses the whole width×height frame to JPEG at quality 100 and returns the bytes. Width
     * comes before the data and height comes after it.
     */
    public static byte[] nv21ToJpeg(int width, byte[] nv21, int height) throws MlKitException {
        IOException e;
        YuvImage yuvImage = new YuvImage(nv21, 17, width, height, null);
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] byteArray;
            try {
                yuvImage.compressToJpeg(new Rect(0, 0, width, height), 100, byteArrayOutputStream);
                byteArray = byteArrayOutputStream.toByteArray();
            } catch (Throwable th) {
                try {
                    byteArrayOutputStream.close();
                } catch (Throwable th2) {
                    try {
                        Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(th, th2);
                    } catch (Exception ignored) {
                    }
                }
                throw th;
            }
            byteArrayOutputStream.close();
            return byteArray;
        } catch (IOException e2) {
            e = e2;
            Log.w("ImageConvertUtils", "Error closing ByteArrayOutputStream");
            throw new MlKitException("Image conversion error from NV21 format", e);
        }
    }
}
