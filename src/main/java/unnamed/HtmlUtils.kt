package unnamed

import androidx.core.text.HtmlCompat

/** A post's HTML content as plain text (the video store card's description). */
object HtmlUtils {

    fun htmlToText(html: String): String = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()
}
