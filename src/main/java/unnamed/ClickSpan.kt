package unnamed

import android.text.style.ClickableSpan
import android.view.View

/**
 * A clickable span that runs [onClick] when its text is tapped.
 */
class ClickSpan(private val onClick: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        onClick()
    }
}
