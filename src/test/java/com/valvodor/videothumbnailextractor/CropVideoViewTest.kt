/*
 * Lays out crop views at 1080x1920 for frames of a given size and rotation, then checks the
 * thumbnail size and the crop window rectangle. cropView builds the library's LFCropViewView in a
 * plain Activity and sets the frame size and rotation before layout. It measures and lays the view
 * out at exactly 1080x1920, then runs the main looper briefly. The third test builds
 * VideoCropThumbnailView the same way and expects the same window as the landscape case.
 */
package com.valvodor.videothumbnailextractor

import android.app.Activity
import android.app.Application
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.valvodor.loyalfanscreator.R
import com.valvodor.videothumbnailextractor.view.LFCropViewView
import com.valvodor.videothumbnailextractor.window.CropView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.VideoCropThumbnailView

// The library's view needs none of the app's start-up.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CropVideoViewTest {

    /** Lays out a 1080x1920 crop view for a frame of the given size and rotation. */
    private fun cropView(frameWidth: Int, frameHeight: Int, rotation: Int): LFCropViewView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = LFCropViewView(activity, Robolectric.buildAttributeSet().build())
        // Set before setContentView and layout, so the first layout already fits this frame.
        view.videoWidth = frameWidth
        view.videoHeight = frameHeight
        view.rotation = rotation
        activity.setContentView(view, ViewGroup.LayoutParams(1080, 1920))
        // Explicit exact specs give the view the same 1080x1920 size whatever the activity's
        // window measures.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        // Runs main-looper work due within 150 ms, such as work the view posts after layout,
        // before the sizes are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
        return view
    }

    @Test
    fun landscapeFrameIsFittedAndCroppedToACentredSquare() {
        val view = cropView(1920, 1080, rotation = 0)

        // 1080 / 1920 * 1080 = 607 px high, centred at (1920 - 607) / 2 = 656.
        assertEquals(1080, view.viewThumbnail.layoutParams.width)
        // 1080 * 1080 / 1920 = 607.5, truncated to 607.
        assertEquals(607, view.viewThumbnail.layoutParams.height)
        // A 607-pixel square: left (1080 - 607) / 2 = 236, right 236 + 607 = 843, top 656, bottom
        // 656 + 607 = 1263.
        assertEquals(Rect(236, 656, 843, 1263), view.cropView.getCropWindowRect())
    }

    @Test
    fun frameTurnedNinetyDegreesFillsTheViewLikeAPortraitFrame() {
        val rotated = cropView(1920, 1080, rotation = 90)
        val portrait = cropView(1080, 1920, rotation = 0)

        assertEquals(1080, rotated.viewThumbnail.layoutParams.width)
        // At 90 degrees the 1920x1080 frame counts as 1080x1920, which fills the 1080x1920 view
        // exactly.
        assertEquals(1920, rotated.viewThumbnail.layoutParams.height)
        // The square takes the full 1080 width: top (1920 - 1080) / 2 = 420, bottom 420 + 1080 =
        // 1500.
        assertEquals(Rect(0, 420, 1080, 1500), rotated.cropView.getCropWindowRect())
        assertEquals(rotated.cropView.getCropWindowRect(), portrait.cropView.getCropWindowRect())
    }

    @Test
    fun thumbnailPickerViewCropsItsFrameLikeTheLibraryView() {
        // Built the way the thumbnail picker screen builds it.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // MATCH_PARENT in a FrameLayout, with the frame size set before the view is attached.
        val view = VideoCropThumbnailView(activity).apply {
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            videoWidth = 1920
            videoHeight = 1080
        }
        activity.setContentView(FrameLayout(activity).apply { addView(view) }, ViewGroup.LayoutParams(1080, 1920))
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))

        // The same rectangle as the landscape case above, read from the crop view inside the
        // picker's view.
        assertEquals(Rect(236, 656, 843, 1263), view.findViewById<CropView>(R.id.cropView)!!.getCropWindowRect())
    }
}
