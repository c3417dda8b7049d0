/*
 * Describes the styling of a span of text: colors, font settings, spacing, decoration, shadow and
 * drawing style. The foreground is held as a BrushStyleInterface, and equality, hashing, merging
 * and printing read its color, brush and alpha through it. Equality is split into two field groups
 * that together cover every property. mergeWith hands this style plus the other style's values to
 * mergeTextStyle.
 */
package unnamed

public class SpanStyle(
    public val foreground: BrushStyleInterface,
    public val fontSize: Long,
    public val fontWeight: FontWeightValue?,
    public val fontStyle: FontStyleValue?,
    public val fontSynthesis: FontSynthesisValue?,
    public val fontFamily: FontFamilyValue?,
    public val fontFeatureSettings: String?,
    public val letterSpacing: Long,
    public val baselineShift: BaselineShiftValue?,
    public val textGeometricTransform: TextGeometry?,
    public val localeList: LocaleListValue?,
    public val background: Long,
    public val textDecoration: TextDecorationValue?,
    public val shadow: TextShadow?,
    public val platformStyle: PlatformStyleValue?,
    public val drawStyle: DrawStyleValue?
) : TextStyleBase {

    /**
     * Convenience form taking a plain color value: 16L maps to UnsetColor and any other value is
     * wrapped in ColorImpl, while drawStyle is always null. Omitted colors default to
     * Colors.UNSPECIFIED and omitted sizes to TextUnits.UNSPECIFIED.
     */
    public constructor(
        color: Long = Colors.UNSPECIFIED,
        fontSize: Long = TextUnits.UNSPECIFIED,
        fontWeight: FontWeightValue? = null,
        fontStyle: FontStyleValue? = null,
        fontSynthesis: FontSynthesisValue? = null,
        fontFamily: FontFamilyValue? = null,
        fontFeatureSettings: String? = null,
        letterSpacing: Long = TextUnits.UNSPECIFIED,
        baselineShift: BaselineShiftValue? = null,
        textGeometricTransform: TextGeometry? = null,
        localeList: LocaleListValue? = null,
        background: Long = Colors.UNSPECIFIED,
        textDecoration: TextDecorationValue? = null,
        shadow: TextShadow? = null,
        platformStyle: PlatformStyleValue? = null
    ) : this(
        foreground = if (color != 16L) ColorImpl(color) else UnsetColor,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        fontSynthesis = fontSynthesis,
        fontFamily = fontFamily,
        fontFeatureSettings = fontFeatureSettings,
        letterSpacing = letterSpacing,
        baselineShift = baselineShift,
        textGeometricTransform = textGeometricTransform,
        localeList = localeList,
        background = background,
        textDecoration = textDecoration,
        shadow = shadow,
        platformStyle = platformStyle,
        drawStyle = null
    )

    /**
     * Compares twelve properties, all but foreground, textDecoration, shadow and drawStyle.
     * fontSize and letterSpacing go through TextUnits.isSame and background through Colors.isSame
     * instead of plain equality; the rest use equals, so two null values match.
     */
    public fun hasSameSpanFields(other: SpanStyle): Boolean {
        if (this === other) return true
        if (!TextUnits.isSame(fontSize, other.fontSize)) return false
        if (fontWeight != other.fontWeight) return false
        if (fontStyle != other.fontStyle) return false
        if (fontSynthesis != other.fontSynthesis) return false
        if (fontFamily != other.fontFamily) return false
        if (fontFeatureSettings != other.fontFeatureSettings) return false
        if (!TextUnits.isSame(letterSpacing, other.letterSpacing)) return false
        if (baselineShift != other.baselineShift) return false
        if (textGeometricTransform != other.textGeometricTransform) return false
        if (localeList != other.localeList) return false
        if (!Colors.isSame(background, other.background)) return false
        if (platformStyle != other.platformStyle) return false

        return true
    }

    /**
     * Compares the four properties hasSameSpanFields leaves out, each with equals; for the
     * foreground that is whatever equality its BrushStyleInterface implementation defines.
     */
    public fun hasSameLayoutFields(
        other: SpanStyle
    ): Boolean {
        if (foreground != other.foreground) return false
        if (textDecoration != other.textDecoration) return false
        if (shadow != other.shadow) return false
        if (drawStyle != other.drawStyle) return false
        return true
    }
    /**
     * A null other returns this same instance. Otherwise the foreground is unpacked into color,
     * brush and alpha, and every other property of other is passed alongside this, so how the two
     * styles combine is decided entirely by mergeTextStyle.
     */
    fun mergeWith(
        other: SpanStyle?
    ): SpanStyle {
        if (other == null) return this
        val otherForeground = other.foreground
        return mergeTextStyle(
            this,
            color = otherForeground.color(),
            brush = otherForeground.brush(),
            alpha = otherForeground.alpha(),
            fontSize = other.fontSize,
            fontWeight = other.fontWeight,
            fontStyle = other.fontStyle,
            fontSynthesis = other.fontSynthesis,
            fontFamily = other.fontFamily,
            fontFeatureSettings = other.fontFeatureSettings,
            letterSpacing = other.letterSpacing,
            baselineShift = other.baselineShift,
            textGeometricTransform = other.textGeometricTransform,
            localeList = other.localeList,
            background = other.background,
            textDecoration = other.textDecoration,
            shadow = other.shadow,
            platformStyle = other.platformStyle,
            drawStyle = other.drawStyle
        )
    }

    /**
     * Two styles are equal only when both field groups match, which together cover all sixteen
     * properties.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpanStyle) return false
        return hasSameSpanFields(other) && hasSameLayoutFields(other)
    }

    /**
     * Folds each property into result with the usual multiply-by-31 step. The foreground
     * contributes through its color, brush and alpha. fontWeight and textDecoration add their Int
     * values directly, several nullable properties add an inner value or 0 when null, and nullable
     * objects such as fontFamily use Kotlin's hashCode extension, which gives 0 for null.
     */
    override fun hashCode(): Int {
        var result = foreground.color().hashCode()
        result = 31 * result + (foreground.brush()?.hashCode() ?: 0)
        result = 31 * result + foreground.alpha().hashCode()
        result = 31 * result + fontSize.hashCode()
        result = 31 * result + (fontWeight?.weight ?: 0)
        result = 31 * result + (fontStyle?.value?.hashCode() ?: 0)
        result = 31 * result + (fontSynthesis?.value?.hashCode() ?: 0)
        result = 31 * result + fontFamily.hashCode()
        result = 31 * result + fontFeatureSettings.hashCode()
        result = 31 * result + letterSpacing.hashCode()
        result = 31 * result + (baselineShift?.value?.hashCode() ?: 0)
        result = 31 * result + textGeometricTransform.hashCode()
        result = 31 * result + (localeList?.items?.hashCode() ?: 0)
        result = 31 * result + background.hashCode()
        result = 31 * result + (textDecoration?.value ?: 0)
        result = 31 * result + shadow.hashCode()
        result = 31 * result + platformStyle.hashCode()
        result = 31 * result + drawStyle.hashCode()
        return result
    }

    /**
     * Color and background are printed through Colors.format, and fontSize and letterSpacing
     * through TextUnits.formatUnit. Every other property uses its own toString, and null
     * properties print as null.
     */
    override fun toString(): String {
        return buildString {
            append("SpanStyle(")
            append("color=").append(Colors.format(foreground.color())).append(", ")
            append("brush=").append(foreground.brush()).append(", ")
        append("alpha=").append(foreground.alpha()).append(", ")
            append("fontSize=").append(TextUnits.formatUnit(fontSize)).append(", ")
            append("fontWeight=").append(fontWeight).append(", ")
            append("fontStyle=").append(fontStyle).append(", ")
            append("fontSynthesis=").append(fontSynthesis).append(", ")
            append("fontFamily=").append(fontFamily).append(", ")
            append(
                "fontFeatureSettings=${fontFeatureSettings}, "
            )
            append("letterSpacing=").append(TextUnits.formatUnit(letterSpacing)).append(", ")
            append("baselineShift=").append(baselineShift).append(", ")
            append("textGeometricTransform=").append(textGeometricTransform).append(", ")
            append("localeList=").append(localeList).append(", ")
            append("background=").append(Colors.format(background)).append(", ")
            append("textDecoration=").append(textDecoration).append(", ")
            append("shadow=").append(shadow).append(", ")
            append("platformStyle=").append(platformStyle).append(", ")
            // The last entry has no trailing separator before the closing parenthesis.
            append("drawStyle=").append(drawStyle)
            append(")")
        }
    }
}
