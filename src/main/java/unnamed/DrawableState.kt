/*
 * Pairs a drawable with a selected flag, compared by value.
 */
package unnamed

import android.graphics.drawable.Drawable

data class DrawableState(
    val icon: Drawable,
    val selected: Boolean
)
