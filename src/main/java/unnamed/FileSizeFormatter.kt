package unnamed

import android.content.Context
import android.text.format.Formatter

/** A file's size as the platform writes it short (for example "1.2 MB"), for the selected documents' details. */
object FileSizeFormatter {
    fun format(bytes: Long, context: Context): String = Formatter.formatShortFileSize(context, bytes)
}
