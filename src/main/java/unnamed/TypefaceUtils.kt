/*
 * Holds typeface helpers: a rotation modifier that returns the modifier unchanged at zero degrees,
 * and a function that synthesizes bold or italic from a loaded typeface. createStyledTypeface
 * passes values that are not a Typeface through unchanged. It rebuilds only when the cacheOptions
 * bits allow the needed synthesis.
 */
package unnamed

import android.graphics.Typeface
import android.os.Build
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight

object TypefaceUtils {
  @JvmField
  val typefaceCache = ResetAction(7)
  @JvmField
  val fallbackLock = FallbackLock()

  @JvmStatic
  fun Modifier.rotate(degrees: Float): Modifier {
    if (degrees == 0f) {
      return this
    }
    return graphicsLayer(rotationZ = degrees)
  }

  @JvmStatic
  fun createStyledTypeface(
    cacheOptions: Int,
    baseTypeface: Any?,
    fontFile: ResourceFont,
    weightOverride: FontWeight,
    styleOverride: Int
  ): Any? {
    if (baseTypeface !is Typeface) {
      return baseTypeface
    }
    // Bit 1 permits fake bold, used only when a weight of at least 600 is requested from a lighter
    // file; a W400 file asked for W700 qualifies.
    val shouldFakeBold = (cacheOptions and 1) != 0 &&
        fontFile.weight != weightOverride &&
        weightOverride >= FontWeight.W600 &&
        fontFile.weight < FontWeight.W600
    val shouldFakeItalic = (cacheOptions and 2) != 0 &&
        styleOverride != 0
    if (!shouldFakeItalic && !shouldFakeBold) {
      return baseTypeface
    }

    // API 28+ keeps the exact requested weight; older versions map to the four style constants, so
    // any faked weight becomes plain BOLD.
    return if (Build.VERSION.SDK_INT >= 28) {
      // This API is only supported by >= 28
      Typeface.create(
        baseTypeface,
        if (shouldFakeBold) weightOverride.weight else fontFile.weight.weight,
        shouldFakeItalic && styleOverride == 1
      )
    } else {
      val style = if (shouldFakeItalic && styleOverride == 1) {
        if (shouldFakeBold) {
          Typeface.BOLD_ITALIC
        } else {
          Typeface.ITALIC
        }
      } else {
        if (shouldFakeBold) {
          Typeface.BOLD
        } else {
          Typeface.NORMAL
        }
      }
      Typeface.create(baseTypeface, style)
    }
  }
}
