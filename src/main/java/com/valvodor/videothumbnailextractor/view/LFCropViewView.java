/*
 * Hosts a video preview, a zoomable area and a square crop window inflated from one layout, and
 * cuts the chosen square out of the current video frame. When the view is sized, onSizeChanged
 * fits a rectangle of the video's aspect ratio, with the orientation check swapped for 90 or 270
 * degree rotation, and centers it in the view. It then posts that rectangle to a CropWindowUpdater
 * after 100 ms. getCutThumbnail later combines the frame bitmap, the zoom area's offsets and zoom,
 * and the crop window size. The video size and rotation fields must be set before the size change
 * for the fit to use them.
 */
package com.valvodor.videothumbnailextractor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.videothumbnailextractor.window.CropView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import unnamed.CropWindowUpdater;

public final class LFCropViewView extends FrameLayout {

    public static final int DEFAULT_STATE = 0;

    public final CenterCropVideoView viewThumbnail;
    public final CropView cropView;
    public final ZoomableViewGroup zoomableView;

    /**
     * Source video size in pixels; only onSizeChanged reads these, so changes take effect on the
     * next size change.
     */
    public int videoHeight = 0;
    public int videoWidth = 0;

    /**
     * Degrees; only 90 and 270 swap the fit, while 180 and any other value take the unrotated
     * branch.
     */
    public int rotation = 0;

    public LFCropViewView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Orientation cropOrientation = Orientation.PORTRAIT;
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_crop_video, this);
        cropView = rootView.findViewById(R.id.crop_window);
        viewThumbnail = rootView.findViewById(R.id.view_display_video);
        zoomableView = rootView.findViewById(R.id.videoZoomArea);
        // findViewById yields null when the id is absent from the layout, and in that case the
        // constructor ends by throwing instead of returning.
        CropView cropWindow = this.cropView;
        if (cropWindow != null) {
            // Square crop window with a fixed 1:1 aspect ratio
            cropWindow.cropMode = 1;
            cropWindow.fixAspectRatio = false;
            cropWindow.aspectRatioX = 1;
            float ratio = 1;
            cropWindow.aspectRatioY = 1;
            cropWindow.targetAspectRatio = ratio / ratio;
            cropWindow.setFixedAspectRatio(true);
            CropView cropView1 = this.cropView;
            if (cropView1 != null) {
                // The window starts disabled; this early return is the normal exit from the
                // constructor.
                cropView1.setEnabled(false);
                return;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("cropView");
        throw null;
    }

    public final Bitmap getCutThumbnail() {
        CenterCropVideoView centerCropVideoView = this.viewThumbnail;
        if (centerCropVideoView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewThumbnail");
            throw null;
        }
        // checkNotNull throws if the video view has no frame bitmap to give.
        Bitmap bitmap = centerCropVideoView.getBitmap();
        Intrinsics.checkNotNull(bitmap);

        ZoomableViewGroup zoomableView = this.zoomableView;
        if (zoomableView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("zoomableView");
            throw null;
        }
        // The crop origin in bitmap pixels comes from the zoom area's getMaxX and getMaxY,
        // truncated to int.
        int xStart = (int) zoomableView.getMaxX();

        ZoomableViewGroup zoomableViewGroup = this.zoomableView;
        if (zoomableViewGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("zoomableView");
            throw null;
        }
        int yStart = (int) zoomableViewGroup.getMaxY();
        CropView cropWindow = this.cropView;
        if (cropWindow == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cropView");
            throw null;
        }
        Rect rect = cropWindow.getCropWindowRect();
        int width = rect.width();
        int height = rect.height();

        ZoomableViewGroup zoomableViewGroup2 = this.zoomableView;
        if (zoomableViewGroup2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("zoomableView");
            throw null;
        }
        // The crop window size is divided by the current zoom to map screen pixels back to frame
        // pixels, e.g. a 600 by 600 window at zoom 2.0 gives a 300 by 300 cut.
        int scaledWidth = (int)(width/zoomableViewGroup2.getCurrentZoom());

        ZoomableViewGroup zoomableViewGroup3 = this.zoomableView;
        if (zoomableViewGroup3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("zoomableView");
            throw null;
        }
        int scaledHeight = (int)(height/zoomableViewGroup3.getCurrentZoom());

        // Bitmap.createBitmap throws IllegalArgumentException when the region runs past the frame
        // bitmap's edges or has zero width or height.
        Bitmap cropped = Bitmap.createBitmap(bitmap, xStart, yStart, scaledWidth, scaledHeight);
        Intrinsics.checkNotNullExpressionValue(cropped, "createBitmap(...)");
        return cropped;
    }

    public final int getDuration() {
        CenterCropVideoView centerCropVideoView = this.viewThumbnail;
        if (centerCropVideoView != null) {
            return centerCropVideoView.getDuration();
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewThumbnail");
        throw null;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The holder lets the runnable posted below read the rect; its element is replaced with
        // the fitted rect before posting.
        Ref.ObjectRef<Rect> cropWindow = new Ref.ObjectRef<>();
        CropView cropView;
        int width = w;
        int height = h;
        Rect viewRect = new Rect(0, 0, width, height);
        cropWindow.element = viewRect;
        cropView = this.cropView;

        if (cropView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cropView");
            throw null;
        }
        // The crop window first gets the whole view as its bounds; the fitted rect reaches the
        // runnable only through the holder.
        cropView.setBitmapRect(viewRect);
        int fittedHeight = height;
        int fittedWidth = width;
        // For a 1080 by 1080 view and a 1920 by 1080 video at rotation 0, fittedHeight is
        // (int)(1080/1920*1080) = 607; at rotation 90 the same math sets fittedWidth to 607
        // instead. With both video sizes still 0 the float ratio is NaN, which casts to 0.
        if (this.rotation == 90 || this.rotation == 270) {
            int sourceWidth = this.videoWidth;
            int sourceHeight = this.videoHeight;
            if (sourceWidth < sourceHeight) {
                fittedHeight = (int)((((float)sourceWidth)*1.0f/((float)sourceHeight)) * width);
            } else {
                fittedWidth = (int)(((((float)sourceHeight)*1.0f)/((float)sourceWidth)) * height);
            }
        } else {
            int sourceWidth = this.videoWidth;
            int sourceHeight = this.videoHeight;
            if (sourceWidth >= sourceHeight) {
                fittedHeight = (int)((((float)sourceHeight)*1.0f/((float)sourceWidth)) * width);
            } else {
                fittedWidth = (int)(((((float)sourceWidth)*1.0f)/((float)sourceHeight)) * height);
            }
        }
        // Continuing the example, top is (1080-607)/2 = 236 and left is 0, giving Rect(0, 236,
        // 1080, 843).
        int top = (height - fittedHeight)/2;
        int left = (width - fittedWidth)/2;
        cropWindow.element = new Rect(left, top, left + fittedWidth, top + fittedHeight);

        CenterCropVideoView centerCropVideoView = this.viewThumbnail;
        if (centerCropVideoView != null) {
            // Posted on the video view with a 100 ms delay, passing the fitted size alongside the
            // holder.
            centerCropVideoView.postDelayed(new CropWindowUpdater(this, cropWindow, fittedWidth, fittedHeight), 100);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewThumbnail");
            throw null;
        }
    }
}
