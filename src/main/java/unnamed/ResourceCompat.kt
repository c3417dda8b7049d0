/*
 * Holds cursor and resource helpers: a column lookup that reports the available names on failure,
 * a Unicode punctuation test, and a composable that turns a resource id into a painter.
 * painterResource resolves the id through a shared TypedValue cache. It then parses .xml resources
 * as vectors, cached per theme and id, and decodes anything else as a remembered bitmap.
 */
package unnamed

import android.database.Cursor
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import android.util.TypedValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalImageVectorCache
import androidx.compose.ui.platform.LocalResourceIdCache
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.ResourceResolutionException
import java.lang.ref.WeakReference
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int {
    var columnIndex = cursor.getColumnIndex(name)
    if (columnIndex < 0) {
        // Retries with the name wrapped in backticks, so a column reported in quoted form is still
        // found.
        columnIndex = cursor.getColumnIndex("`$name`")
        if (columnIndex < 0) {
            columnIndex = -1
        }
    }
    if (columnIndex >= 0) {
        return columnIndex
    }
    // The names serve only the error message; a failure here is logged and replaced by "unknown"
    // so the column error below is still reported.
    val availableColumns = try {
        cursor.columnNames.joinToString()
    } catch (e: Exception) {
        Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
        "unknown"
    }
    Failures.illegalArgument("column '$name' does not exist. Available columns: $availableColumns")
    return 0
}

/**
 * True for any of the seven Unicode punctuation categories, e.g. '-' or '('; math symbols such as
 * '+' are not included.
 */
fun isPunctuation(codePoint: Int): Boolean {
    val type = Character.getType(codePoint)
    return type == Character.CONNECTOR_PUNCTUATION.toInt() ||
        type == Character.DASH_PUNCTUATION.toInt() ||
        type == Character.END_PUNCTUATION.toInt() ||
        type == Character.FINAL_QUOTE_PUNCTUATION.toInt() ||
        type == Character.INITIAL_QUOTE_PUNCTUATION.toInt() ||
        type == Character.OTHER_PUNCTUATION.toInt() ||
        type == Character.START_PUNCTUATION.toInt()
}

/**
 * Demand load the resource into a cache and use it for future invocations
 */
@Composable
fun painterResource(id: Int): ImagePainter? {
    val context = LocalContext.current
    val resources = LocalResources.current
    val valueCache = LocalResourceIdCache.current

    // resolved TypedValues are cached per resource id
    val value = synchronized(valueCache) {
        // Looked up and filled under the cache lock, so concurrent callers do not both resolve and
        // insert the same id.
        var cached = valueCache.values.get(id) as TypedValue?
        if (cached == null) {
            cached = TypedValue()
            // Resolving references makes value.string name the final resource file, which the .xml
            // check below relies on.
            resources.getValue(id, cached, /* resolveRefs */ true)
            val index = valueCache.values.insertIndex(id)
            valueCache.values.keys[index] = id
            valueCache.values.slots[index] = cached
        }
        cached
    }

    val string = value.string
    if (string != null && string.endsWith(".xml")) {
        val theme = context.theme
        val changingConfig = value.changingConfigurations
        val imageVectorCache = LocalImageVectorCache.current
        // Keyed by theme as well as id because the theme is passed to the loader.
        val key = VectorCacheKey(theme, id)
        var entry = imageVectorCache.map[key]?.get()
        if (entry == null) {
            val xml = resources.getXml(id)
            var next = xml.next()
            // Skips prolog events up to the root element; a document with no element at all is
            // rejected.
            while (next != XmlPullParser.START_TAG && next != XmlPullParser.END_DOCUMENT) {
                next = xml.next()
            }
            if (next != XmlPullParser.START_TAG) {
                throw XmlPullParserException("No start tag found")
            }
            if (xml.name != "vector") {
                Failures.illegalArgument("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP")
                return null
            }
            entry = VectorResourceLoader.load(theme, resources, xml, changingConfig)
            // Held weakly, so an unused entry can be collected and is reparsed on the next lookup.
            imageVectorCache.map[key] = WeakReference(entry)
        }
        return VectorPainters.rememberVectorPainter(entry.imageVector)
    } else {
        val theme = context.theme
        // Bitmap decoding reruns only when the string, id or theme changes.
        val image = remember(string, id, theme) {
            try {
                val drawable = resources.getDrawable(id, null)
                val bitmap = (drawable as BitmapDrawable).bitmap
                AndroidBitmapImage(bitmap)
            } catch (e: Exception) {
                throw ResourceResolutionException(
                    "Error attempting to load resource: $string", e
                )
            }
        }
        // size packed as width in the high and height in the low 32 bits
        return BitmapImagePainter(
            image,
            (image.bitmap.width.toLong() shl 32) or (image.bitmap.height.toLong() and 0xffffffffL)
        )
    }
}
