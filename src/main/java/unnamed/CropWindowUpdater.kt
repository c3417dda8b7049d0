/*
 * Runnable that applies a shared crop rectangle to the crop view and, when given positive
 * dimensions, resizes the thumbnail view.
 */
package unnamed

import android.graphics.Rect
import com.valvodor.videothumbnailextractor.view.LFCropViewView
import kotlin.jvm.internal.Ref

class CropWindowUpdater(
    val owner: LFCropViewView,
    val cropRectRef: Ref.ObjectRef<Rect?>,
    val width: Int,
    val height: Int
) : Runnable {
    override fun run() {
        val view = owner
        // The rectangle is read from the Ref only when run executes, so element must already hold
        // a non-null Rect by then.
        view.cropView.setCropWindowRect(cropRectRef.element as Rect)
        val videoView = view.viewThumbnail
        // A zero or negative side leaves the thumbnail's current size as it is.
        if (width > 0 && height > 0) {
            val layoutParams = videoView.layoutParams
            layoutParams.width = width
            layoutParams.height = height
            videoView.layoutParams = layoutParams
        }
    }
}
