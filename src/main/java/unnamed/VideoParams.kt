package unnamed

import android.net.Uri

/**
 * What the post composer's thumbnail extraction (MultiTaskCallable case 9) is given: the picked video
 * and the media key whose name the extracted frames take ("<baseName>-<second>.jpeg").
 */
data class VideoParams(val uri: Uri, val baseName: String)
