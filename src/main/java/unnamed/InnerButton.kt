/*
 * Holds the look of a toggle button: image and text for each checked state, a background and
 * spacing values, all exposed as plain Java fields.
 */
package unnamed

import android.graphics.drawable.Drawable

data class InnerButton(@JvmField val image: Drawable?, @JvmField val imageChecked: Drawable?, @JvmField val text: String?, @JvmField val textChecked: String?, @JvmField val background: Drawable?, @JvmField val padding: Int, @JvmField val extraMargin: Int, @JvmField val paddingTop: Int, @JvmField val paddingBottom: Int)
