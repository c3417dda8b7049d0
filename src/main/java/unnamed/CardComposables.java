/*
 * Draws a Compose surface whose two colours, elevation and border come from the caller or from
 * defaults, and wraps the given content inside it. ProgressSlider first records change bits for
 * each argument. It then resolves defaults between startDefaults and endDefaults, keeps the
 * elevation in remembered mutable state and passes everything to SurfaceComposables.surface. On
 * exit it registers a RestartLambda with the restart scope. defaultUInt draws a random unsigned
 * value below 127 through RandomDefaults.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.UInt;

public abstract class CardComposables {
    public static final int STEPS_THRESHOLD = 0;

    /**
     * defaults & 4 means colors takes the palette default, and defaults & 0x10 means border
     * becomes null. Bit 0 of changed, together with valid defaults, lets the defaults group be
     * skipped.
     */
    public static final void ProgressSlider(Modifier modifier, ReportOptions shape, ColorQuad colors, ElevationSpec elevation, BorderStroke border, ComposableLambda content, Composer composer, int changed, int defaults) {
        Subscription subscription = (Subscription) composer;
        subscription.startRestartGroup(1359693790);
        // bit flags recording which arguments changed since the last composition
        int dirty = ((changed & 6) == 0 ? changed | (subscription.changed(modifier) ? 4 : 2) : changed) | (subscription.changed(shape) ? 32 : 16);
        ColorQuad currentColors;
        int colorsBits;
        if ((defaults & 4) == 0) {
            currentColors = colors;
            if (subscription.changed(colors)) {
                colorsBits = 256;
            } else {
                colorsBits = 128;
            }
        } else {
            currentColors = colors;
            colorsBits = 128;
        }
        // Each argument owns its own bit group: colors adds 256 when changed and 128 otherwise,
        // and elevation adds 2048 or 1024.
        int dirty1 = dirty | colorsBits | (subscription.changed(elevation) ? 2048 : 1024);
        int borderDefault = defaults & 0x10;
        int dirty2;
        BorderStroke currentBorder;
        if (borderDefault != 0) {
            // A defaulted border gets 0x6000 without asking the composer, because its value is
            // replaced by null below.
            dirty2 = dirty1 | 0x6000;
            currentBorder = border;
        } else {
            currentBorder = border;
            dirty2 = dirty1 | (subscription.changed(border) ? 16384 : 8192);
        }
        if (subscription.shouldExecute((0x12493 & dirty2) != 74898, dirty2 & 1)) {
            subscription.startDefaults();
            if ((changed & 1) != 0 && !subscription.getDefaultsInvalid()) {
                subscription.skipToGroupEnd();
                if ((defaults & 4) != 0) {
                    // 0x380 covers the colors bits 128 and 256, so a defaulted colors argument
                    // carries no change bits onward.
                    dirty2 &= ~0x380;
                }
            } else {
                if ((defaults & 4) != 0) {
                    // Default colours are built from the palette read from the
                    // PaletteLocals.LOCAL_PALETTE composition local.
                    currentColors = ColorDefaults.fromPalette((ColorPalette) subscription.consume(PaletteLocals.LOCAL_PALETTE));
                    dirty2 &= ~0x380;
                }
                if (borderDefault != 0) {
                    currentBorder = null;
                }
            }
            subscription.endDefaults();
            // Only topLeft and topRight of the colour set reach the surface, as its two colour
            // arguments.
            long topLeft = currentColors.topLeft;
            long topRight = currentColors.topRight;
            float elevationValue = elevation.elevation;
            subscription.startReplaceGroup(-1763481333);
            subscription.startReplaceGroup(167751211);
            // Elevation is stored in remembered state, which is replaced whenever the elevation
            // argument changes.
            boolean elevationChanged = subscription.changed(Float.valueOf(elevationValue));
            Object remembered = subscription.rememberedValue();
            // A new state is created on first composition, when nothing is remembered yet, or
            // after an elevation change; otherwise the same state object is reused.
            if (elevationChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = SnapshotStates.mutableStateOf(new DpValue(elevationValue));
                subscription.updateRememberedValue(remembered);
            }
            ValueState elevationState = (MutableValueState) remembered;
            subscription.endGroup(false);
            subscription.endGroup(false);
            // The flags argument repacks dirty2. Modifier bits (0xe) and shape bits (0x70) pass
            // through, and border bits 0xE000 shifted left by 6 land in 0x380000; for example
            // 0x4000 becomes 0x100000.
            SurfaceComposables.surface(modifier, shape, topLeft, topRight, 0.0F, ((DpValue) elevationState.getValue()).value, currentBorder,
                    ComposableLambdaKt.rememberComposableLambda(-97109725, true, new ContentLambda(content, 0), subscription, 54), subscription,
                    dirty2 & 0xe | 0xc00000 | dirty2 & 0x70 | dirty2 << 6 & 0x380000, 16);
        } else {
            subscription.skipToGroupEnd();
        }
        RestartScope scope = subscription.endRestartGroup();
        if (scope != null) {
            // The restart block captures currentColors and currentBorder together with the
            // original changed and defaults bits.
            scope.updateBlock = new RestartLambda(modifier, shape, currentColors, elevation, currentBorder, content, changed, defaults);
        }
    }

    public static final int defaultUInt(DefaultRandomSerialized defaultRandom) {
        defaultRandom.getClass();
        if (Integer.compareUnsigned(127, 0) > 0) {
            // nextInt draws from [Integer.MIN_VALUE, Integer.MIN_VALUE + 127), and flipping the
            // sign bit moves that range to [0, 127); for example MIN_VALUE + 5 becomes 5.
            return UInt.constructor_impl(RandomDefaults.instance.nextInt(Integer.MIN_VALUE, -2147483521) ^ 0x80000000);
        }
        ArgumentErrors.fail(RangeUtils.emptyRangeMessage(new UInt(0), new UInt(127)));
        return 0;
    }
}
