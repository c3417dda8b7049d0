package unnamed

import android.text.method.LinkMovementMethod
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.text.HtmlCompat

/**
 * Shows a text whose links can be tapped (the user settings screen's footer). A compound button
 * (a switch row) also gets the listener for its checked changes.
 */
object LinkTextUtils {

    @JvmStatic
    fun setLinkedText(view: TextView, text: String, listener: CompoundButton.OnCheckedChangeListener?) {
        view.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        view.movementMethod = LinkMovementMethod.getInstance()
        (view as? CompoundButton)?.setOnCheckedChangeListener(listener)
    }
}
