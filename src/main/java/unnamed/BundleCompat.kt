/*
 * Reads typed values from a Bundle and resolves unset text style attributes. On API 34 and later
 * each getter delegates to ApiCompat with the expected class. On older versions it uses the
 * untyped Bundle getter and, for the single values, drops a value of the wrong class.
 * resolveParagraphStyle rebuilds the span and paragraph parts field by field and keeps the
 * platform style unchanged.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import java.util.ArrayList

object BundleCompat {
    @JvmStatic
    fun getParcelableCompat(bundle: Bundle, key: String?, value: Class<*>): Any? {
        if (Build.VERSION.SDK_INT >= 34) {
            return ApiCompat.getParcelableCompat(bundle, key, value)
        }
        // A stored value of another class gives null here rather than a ClassCastException in the
        // caller.
        val parcelable = bundle.getParcelable<Parcelable>(key)
        return if (value.isInstance(parcelable)) parcelable else null
    }

    @JvmStatic
    fun getParcelableArrayListCompat(bundle: Bundle, key: String?, value: Class<*>): ArrayList<*>? {
        if (Build.VERSION.SDK_INT >= 34) {
            return ApiCompat.getParcelableArrayListCompat(bundle, key, value)
        }
        // Unlike the other two getters, the pre-34 list is returned without checking its elements
        // against value.
        return bundle.getParcelableArrayList<Parcelable>(key)
    }

    @JvmStatic
    fun getSerializableCompat(bundle: Bundle, key: String?, value: Class<*>): Serializable? {
        if (Build.VERSION.SDK_INT >= 34) {
            return ApiCompat.getSerializableCompat(bundle, key, value)
        }
        val serializable = bundle.getSerializable(key)
        return if (value.isInstance(serializable)) serializable else null
    }

    const val DEFAULT_VALUE = 0

    // Replaces every unspecified value of the style with its default; the text direction
    // is resolved against the given layout direction
    @JvmStatic
    fun resolveParagraphStyle(style: TextStyle4, direction: TextLayoutDirection): TextStyle4 {
        val mergedSpanStyle = style.spanStyle
        // Nullable fields fall back to a DEFAULT object, 0, 65535, 0.0f, the empty string or the
        // current locale from Holder. The packed Long fields fontSize and letterSpacing count as
        // unset when the bits selected by 0xff00000000L are all zero. background counts as unset
        // when it equals 16L.
        val spanStyle = SpanAttributes(
            if (mergedSpanStyle.foreground == ForegroundStyles.UNSPECIFIED) SpanStyleUtilKt.DefaultBrush else mergedSpanStyle.foreground,
            if ((mergedSpanStyle.fontSize and 0xff00000000L) == 0L) SpanStyleUtilKt.DefaultFontSize else mergedSpanStyle.fontSize,
            mergedSpanStyle.fontWeight ?: TextWeight.DEFAULT,
            FontStyleValue(mergedSpanStyle.fontStyle?.value ?: 0),
            FontSynthesisValue(mergedSpanStyle.fontSynthesis?.value ?: 65535),
            mergedSpanStyle.fontFamily ?: FontFamilyValue.DEFAULT,
            mergedSpanStyle.fontFeatureSettings ?: "",
            if ((mergedSpanStyle.letterSpacing and 0xff00000000L) == 0L)
                SpanStyleUtilKt.DefaultLetterSpacing
            else mergedSpanStyle.letterSpacing,
            BaselineShiftValue(mergedSpanStyle.baselineShift?.value ?: 0.0f),
            mergedSpanStyle.textGeometricTransform ?: TextGeometry.DEFAULT,
            mergedSpanStyle.localeList ?: Holder.instance.current(),
            if (mergedSpanStyle.background == 16L) SpanStyleUtilKt.DefaultColor else mergedSpanStyle.background,
            mergedSpanStyle.textDecoration ?: TextDecorationValue.DEFAULT,
            mergedSpanStyle.shadow ?: TextShadow.DEFAULT,
            mergedSpanStyle.platformStyle,
            mergedSpanStyle.drawStyle ?: DefaultBlendMode.DEFAULT
        )

        val mergedParagraphStyle = style.paragraphStyle
        // Int.MIN_VALUE marks an unset alignment, which becomes 5; any other value is kept.
        val textAlign =
            if (mergedParagraphStyle.textAlign == Int.MIN_VALUE) 5
            else mergedParagraphStyle.textAlign
        // Two values depend on the layout direction. With Rtl, 3 becomes 5 and Int.MIN_VALUE
        // becomes 2. With Ltr they become 4 and 1. Every other value passes through unchanged.
        val textDirection =
            when (mergedParagraphStyle.textDirection) {
                3 ->
                    when (direction) {
                        TextLayoutDirection.Ltr -> 4
                        TextLayoutDirection.Rtl -> 5
                    }

                Int.MIN_VALUE ->
                    when (direction) {
                        TextLayoutDirection.Ltr -> 1
                        TextLayoutDirection.Rtl -> 2
                    }

                else -> mergedParagraphStyle.textDirection
            }
        // lineHeight uses the same mask test as fontSize. A lineBreak of 0 takes
        // LineBreakValues.DEFAULT and an unset hyphens value becomes 1. platformStyle and
        // lineHeightStyle are passed on as given, so they may stay null.
        val paragraphStyle = ParagraphAttributes(
            textAlign,
            textDirection,
            if ((mergedParagraphStyle.lineHeight and 0xff00000000L) == 0L)
                TextStyleMerger.defaultSize
            else
                mergedParagraphStyle.lineHeight,
            mergedParagraphStyle.textIndent ?: TextIndentValue.DEFAULT,
            mergedParagraphStyle.platformStyle,
            mergedParagraphStyle.lineHeightStyle,
            if (mergedParagraphStyle.lineBreak == 0) LineBreakValues.DEFAULT else mergedParagraphStyle.lineBreak,
            if (mergedParagraphStyle.hyphens == Int.MIN_VALUE) 1 else mergedParagraphStyle.hyphens,
            mergedParagraphStyle.textMotion ?: TextMotionValue.DEFAULT
        )
        return TextStyle4(spanStyle, paragraphStyle, style.platformStyle)
    }
}
