/*
 * Wraps a WindowInsets so that left and right always read 0, while top and bottom come from the
 * wrapped insets. Equality and hashing depend only on the wrapped insets.
 */
package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

// Keeps only the top and bottom insets of the wrapped insets.
class WindowInsetsExclusion(val insets: WindowInsets) : WindowInsets {
    override fun getBottom(density: Density) = insets.getBottom(density)

    /**
     * Zero regardless of density or layout direction, so right-to-left layouts are treated the
     * same way.
     */
    override fun getLeft(density: Density, layoutDirection: LayoutDirection) = 0

    override fun getRight(density: Density, layoutDirection: LayoutDirection) = 0

    override fun getTop(density: Density) = insets.getTop(density)

    /**
     * Equal only to another WindowInsetsExclusion that wraps equal insets.
     */
    override fun equals(other: Any?) = if (this === other) true else other is WindowInsetsExclusion && insets == other.insets

    override fun hashCode() = 31 * insets.hashCode() + 48.hashCode()

    override fun toString() = "($insets only ${WindowInsetsSides.Vertical})"
}
