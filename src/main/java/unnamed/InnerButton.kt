package unnamed

import android.graphics.drawable.Drawable

/**
 * Holds separate image and text for the unchecked and checked states of one button.
 */
data class InnerButton(val image: Drawable?, val imageChecked: Drawable?, val text: String?, val textChecked: String?, val background: Drawable?, val padding: Int, val extraMargin: Int, val paddingTop: Int, val paddingBottom: Int)
