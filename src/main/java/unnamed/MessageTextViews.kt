package unnamed

import android.widget.TextView

/**
 * Shows a message's text: the text as the backend renders it, or, when it has none, the text as it
 * was written.
 */
fun TextView.setRichText(originalMessage: String?, message: String?) {
    text = message ?: originalMessage.orEmpty()
}
