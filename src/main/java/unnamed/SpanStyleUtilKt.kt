/*
 * Merges text-span attributes onto an existing TextSpanStyle and interpolates packed text units.
 * mergeTextStyle first tests whether every argument is absent or already equal to the style's
 * value, and returns the same style in that case. Otherwise it derives a foreground from brush,
 * alpha and color and reconciles it with the old foreground. It copies every other attribute, with
 * the argument winning when given. lerpTextUnit blends numerically only when both units carry a
 * kind; otherwise it defers to lerpDiscrete.
 */
package unnamed

// 16L is the packed value of an unspecified color.
// The bits 0xff00000000L of a packed text unit hold its kind; zero means unspecified.

private val DefaultFontSize = isolateInnerProps.fromInt(14)
private val DefaultLetterSpacing = isolateInnerProps.fromInt(0)
private val DefaultColor = ColorValues.defaultBackground
/**
 * Wraps the default foreground color, or uses UnsetColor when that color is the unspecified value
 * 16L.
 */
private val DefaultBrush: ForegroundStyle =
        ColorValues.defaultForeground.let { color -> if (color != 16L) ColorImpl(color) else UnsetColor.instance }

/**
 * Returns a style with the given attributes applied over [style]. Null and unspecified
 * attributes keep the values of [style].
 */
fun mergeTextStyle(
        style: TextSpanStyle,
        color: Long,
        brush: BrushValue?,
        alpha: Float,
        fontSize: Long,
        fontWeight: FontWeightValue?,
        fontStyle: FontStyleValue?,
        fontSynthesis: FontSynthesisValue?,
        fontFamily: FontFamilyValue?,
        fontFeatureSettings: String?,
        letterSpacing: Long,
        baselineShift: BaselineShiftValue?,
        textGeometricTransform: TextGeometry?,
        localeList: LocaleListValue?,
        background: Long,
        textDecoration: TextDecorationValue?,
        shadow: TextShadow?,
        platformStyle: PlatformStyleValue?,
        drawStyle: DrawStyleValue?
): TextSpanStyle? {
    // If no given attribute would change the style, it is returned as it is.
    if (
            ((fontSize and 0xff00000000L) == 0L || PackedTextUnit.areEqual(fontSize, style.fontSize)) &&
            (brush != null
                    || color == 16L
                    || ColorValues.areEqual(
                    color,
                    style.foreground.color()
            )) &&
            (fontStyle == null || fontStyle == style.fontStyle) &&
            (fontWeight == null || fontWeight == style.fontWeight) &&
            (fontFamily == null || fontFamily === style.fontFamily) &&
            ((letterSpacing and 0xff00000000L) == 0L ||
                    PackedTextUnit.areEqual(letterSpacing, style.letterSpacing)) &&
            (textDecoration == null || textDecoration == style.textDecoration) &&
            brush == style.foreground.brush() &&
            (brush == null || alpha == style.foreground.alpha()) &&
            (fontSynthesis == null ||
                    fontSynthesis == style.fontSynthesis) &&
            (fontFeatureSettings == null ||
                    fontFeatureSettings == style.fontFeatureSettings) &&
            (baselineShift == null ||
                    baselineShift == style.baselineShift) &&
            (textGeometricTransform == null ||
                    textGeometricTransform == style.textGeometricTransform) &&
            (localeList == null || localeList == style.localeList) &&
            (background == 16L || ColorValues.areEqual(background, style.background)) &&
            (shadow == null || shadow == style.shadow) &&
            (platformStyle == null || platformStyle == style.platformStyle) &&
            (drawStyle == null || drawStyle == style.drawStyle)
    ) {
        // The same instance comes back, not a copy.
        return style
    }

    val unset = UnsetColor.instance

    // A brush takes precedence over color: with a brush, color is ignored and alpha is applied.
    // Without one, a specified color becomes a ColorImpl, and 16L leaves the new foreground unset.
    val color1: ForegroundStyle = if (brush != null) {
        when (brush) {
            is BorderBrush -> {
                // For a BorderBrush, alpha is folded into the brush color; if the result is the
                // unspecified value 16L, the foreground is unset.
                val newColor = ColorMath.withAlpha(brush.color, alpha)
                if (newColor != 16L) ColorImpl(newColor)
                else unset
            }
            is ShaderPainter -> BrushForeground(brush, alpha)
            else -> {
                // Any other brush type is reported as unreachable, and the merge yields null.
                ErrorReporter.unreachable()
                return null
            }
        }
    } else if (color != 16L) {
        ColorImpl(color)
    } else {
        unset
    }
    val foreground = style.foreground
    // Combines the new and old foregrounds. Two brush foregrounds keep the new brush and take the
    // new alpha unless it is NaN; for example, new alpha NaN over old alpha 0.4 gives the new
    // brush at 0.4. Otherwise a brush on either side wins, an unset new foreground keeps the old
    // one, and a new color replaces an old color.
    val color2 =
            when {
                color1 is BrushForeground && foreground is BrushForeground ->
                    BrushForeground(
                            brush = color1.brush,
                            alpha =
                            if (color1.alpha.isNaN()) foreground.alpha
                            else color1.alpha,
                    )
                color1 is BrushForeground -> color1
                // A plain new color does not displace an existing brush foreground.
                foreground is BrushForeground -> foreground
                color1 == unset -> foreground
                else -> color1
            }

    // Each remaining attribute takes the argument when it is non-null or specified, and the
    // style's own value otherwise.
    return TextSpanStyle(
            foreground = color2,
            fontSize = if ((fontSize and 0xff00000000L) == 0L) style.fontSize else fontSize,
            fontWeight = fontWeight ?: style.fontWeight,
            fontStyle = fontStyle ?: style.fontStyle,
            fontSynthesis = fontSynthesis ?: style.fontSynthesis,
            fontFamily = fontFamily ?: style.fontFamily,
            fontFeatureSettings = fontFeatureSettings ?: style.fontFeatureSettings,
            letterSpacing =
            if ((letterSpacing and 0xff00000000L) == 0L) {
                // Kind bits of zero mean the given spacing is unspecified, so the style's spacing
                // is kept.
                style.letterSpacing
            } else {
                letterSpacing
            },
            baselineShift = baselineShift ?: style.baselineShift,
            textGeometricTransform = textGeometricTransform ?: style.textGeometricTransform,
            localeList = localeList ?: style.localeList,
            background = if (background == 16L) style.background else background,
            textDecoration = textDecoration ?: style.textDecoration,
            shadow = shadow ?: style.shadow,
            platformStyle = platformStyle ?: style.platformStyle,
            drawStyle = drawStyle ?: style.drawStyle
    )
}

/**
 * Returns start below 0.5 and stop from 0.5 up; for example, 0.49 gives start and 0.5 gives stop.
 */
internal fun <T> lerpDiscrete(start: T, stop: T, fraction: Float): T = if (fraction < 0.5) start else stop

/**
 * Interpolates two packed text units of the same kind; if either is unspecified,
 * one of them is picked at the halfway point.
 */
internal fun lerpTextUnit(
        start: Long,
        stop: Long,
        fraction: Float
): Long {
    val startType = start and 0xff00000000L
    // Numeric blending runs only when both start and stop carry nonzero kind bits.
    if (startType != 0L) {
        val stopType = stop and 0xff00000000L
        if (stopType != 0L) {
            if (startType == 0L || stopType == 0L) {
                ArgumentFailures.raise("Cannot perform operation for Unspecified type.")
            }
            // Both units must be of the same kind; mixed kinds raise through ArgumentFailures with
            // both kinds named.
            if (!TextUnitKind.areEqual(PackedTextUnit.typeOf(start), PackedTextUnit.typeOf(stop))) {
                ArgumentFailures.raise(
                        "Cannot perform operation for ${TextUnitKind.describe(PackedTextUnit.typeOf(start))} and ${TextUnitKind.describe(PackedTextUnit.typeOf(stop))}"
                )
            }
            // The result keeps start's kind bits and carries the value interpolated from the two
            // unpacked values.
            return isolateInnerProps.pack(
                    startType,
                    Interpolation.lerp(PackedTextUnit.valueOf(start), PackedTextUnit.valueOf(stop), fraction)
            )
        }
    }

    // When either side is unspecified, one packed value is returned whole by the 0.5 threshold.
    // For example, fraction 0.3 returns start even when start is the unspecified one.
    return lerpDiscrete(PackedTextUnit(start), PackedTextUnit(stop), fraction).packedValue
}
