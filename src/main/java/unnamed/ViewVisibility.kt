package unnamed

import android.view.View

/** Shows the view, or hides it without keeping its space (as ViewUtils2.setVisible does for Java). */
fun View.setVisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

/** Shows the view when isVisible, else hides it without keeping its space. */
fun View.visible(isVisible: Boolean) = setVisible(isVisible)

/** Shows the view. */
fun View.visible() {
    visibility = View.VISIBLE
}

/** Lets the view take taps, or not (a goal level's claim button once the tips reach its price). */
fun View.setEnabledState(isEnabled: Boolean) {
    this.isEnabled = isEnabled
}
