/*
 * Hosts a video preview inside a zoomable group, with a square crop window drawn over it, and cuts
 * a thumbnail from the frame. On each size change it works out where the video's content sits,
 * centred and fitted to the view with rotation taken into account. After a short delay it moves
 * the crop window there and gives the zoomable group that content size. getCutThumbnail later
 * reads the group's offsets and zoom to cut the matching region out of the video view's bitmap.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.valvodor.loyalfanscreator.R
import com.valvodor.videothumbnailextractor.view.CenterCropVideoView
import com.valvodor.videothumbnailextractor.view.ZoomableViewGroup
import com.valvodor.videothumbnailextractor.window.CropView
import com.valvodor.videothumbnailextractor.view.Orientation as ThumbnailOrientation

class VideoCropThumbnailView(context: Context) : FrameLayout(context, null, 0) {

    private val cropView: CropView
    internal val viewThumbnail: CenterCropVideoView
    private val zoomableView: ZoomableViewGroup

    /**
     * applyCropBounds reads these three, so they should be set before the view gets its size.
     */
    var videoWidth = 0
    var videoHeight = 0
    var videoRotation = 0

    private val orientation = ThumbnailOrientation.PORTRAIT

    private val handler = Handler(Looper.getMainLooper())

    init {
        val rootView: View = LayoutInflater.from(context)
            .inflate(
                R.layout.layout_video_crop_thumbnail, this
            )

        // Each non-null assertion throws if the inflated layout lacks that id.
        cropView = rootView.findViewById<CropView>(R.id.cropView)!!
        viewThumbnail = rootView.findViewById<CenterCropVideoView>(R.id.viewThumbnail)!!
        zoomableView = rootView.findViewById<ZoomableViewGroup>(R.id.zoomableViewGroup)!!

        cropView.apply {
            // The window is fixed at a 1:1 ratio and starts with no extra padding.
            actionsLayout = 1
            fixedAspectRatio = true
            aspectRatioX = 1
            aspectRatioY = 1
            initialCropWindowPaddingRatio = 1.0f

            isEnabled = false
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        applyCropBounds(w, h)
    }

    fun applyCropBounds(w: Int, h: Int) {
        // The whole view is first given as the bitmap bounds, and the content rect below narrows
        // it.
        var cropRect = Rect(0, 0, w, h)
        cropView.setBitmapRect(cropRect)

        val contentWidth: Int
        val contentHeight: Int

        // At rotation 0 or 180, the longer side fills the view. For example, 1920x1080 in a
        // 1000x1000 view gives a content height of 1080/1920*1000 = 562 and a width of 1000.
        if (videoRotation != 90 && videoRotation != 270) {
            if (videoWidth >= videoHeight) {
                contentHeight = (videoHeight * 1f / videoWidth * w).toInt()
                contentWidth = w
            } else {
                contentWidth = (videoWidth * 1f / videoHeight * h).toInt()
                contentHeight = h
            }
        } else {
            // At 90 or 270 the displayed sides swap. The same 1920x1080 video then fills the
            // height, and its width is 1080/1920*h.
            if (videoWidth < videoHeight) {
                contentHeight = (videoWidth * 1f / videoHeight * w).toInt()
                contentWidth = w
            } else {
                contentWidth = (videoHeight * 1f / videoWidth * h).toInt()
                contentHeight = h
            }
        }

        // The content is centred. In the 562-high example, the top is (1000-562)/2 = 219, so the
        // rect is (0, 219, 1000, 781).
        val contentTop = (h - contentHeight) / 2
        val contentLeft = (w - contentWidth) / 2
        val contentRight = contentLeft + contentWidth
        val contentBottom = contentTop + contentHeight

        cropRect = Rect(
            contentLeft,
            contentTop,
            contentRight, contentBottom
        )

        // Pending posts are cleared first, so after quick size changes only the last rect is
        // applied, 200 ms later.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(
            {
                cropView.setCropWindowRect(cropRect)
                zoomableView.setContentSize(contentWidth, contentHeight)
            },
            200L
        )
    }

    fun getCutThumbnail(): Bitmap {
        // This throws if the video view has no bitmap yet.
        val fullBitmap = viewThumbnail.getBitmap()!!

        val dx = zoomableView.maxX
        val dy = zoomableView.maxY

        val rect = cropView.getCropWindowRect()
        val width: Int = rect.width()
        val height: Int = rect.height()
        // The crop size is divided by the zoom to get source pixels. A 600-pixel-wide window at
        // zoom 2 takes 300 pixels from the bitmap, starting at the group's maxX and maxY.
        // createBitmap throws if that region runs past the bitmap.
        return Bitmap.createBitmap(
            fullBitmap,
            dx.toInt(),
            dy.toInt(),
            (width / zoomableView.currentZoom).toInt(),
            (height / zoomableView.currentZoom).toInt()
        )
    }

    fun setOverlayColor(color: Int) {
        cropView.setOverlayColor(color)
    }

    fun getDuration(): Int {
        return viewThumbnail.getDuration()
    }

}
