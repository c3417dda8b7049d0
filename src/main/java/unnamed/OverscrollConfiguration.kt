/*
 * Holds fixed overscroll drawing settings: an opaque grey glow colour and a padding value from a
 * library call with argument 3. Equality and hashing use only these two values, so two instances
 * compare equal whenever both values match.
 */
package unnamed

import androidx.compose.ui.graphics.Color

class OverscrollConfiguration {
    val glowColor: Color = Color(0xFF666666)
    val drawPadding = androidx.compose.foundation.layout.a.a(3)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as OverscrollConfiguration
        return glowColor == other.glowColor && drawPadding == other.drawPadding
    }

    override fun hashCode(): Int {
        return glowColor.hashCode() * 31 + drawPadding.hashCode()
    }

    override fun toString(): String {
        return "OverscrollConfiguration(glowColor=$glowColor, drawPadding=$drawPadding)"
    }
}
