package unnamed;

import android.animation.ValueAnimator;
import android.graphics.RectF;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.canhub.cropper.CropOverlayView;
import com.valvodor.loyalfanscreator.createstory.ui.view.StoryComposableView;

/**
 * Serves two views, picked by mode: mode 0 treats the target as a CropOverlayView, any other mode
 * as a StoryComposableView. The cast fails if the target is the wrong type.
 */
public final class ScaleGestureHandler extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final int mode;
    public final View target;

    public ScaleGestureHandler(View v, int mode) {
        super();
        this.mode = mode;
        this.target = v;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        int mode = this.mode;
        View v = this.target;
        switch (mode) {
            /* comes in with CropOverlayView (left out: the cropper's own scale listener, on its hidden crop-window handler)
            case 0:
                CropOverlayView view = (CropOverlayView) v;
                RectF rectF = view.d0.g();
                float focusX = detector.getFocusX();
                float focusY = detector.getFocusY();
                // The new crop rect is centred on the gesture focus and sized by the current span.
                // For example, focus (100, 200) with spans 60 and 40 gives left 70, top 180, right
                // 130, bottom 220.
                float halfSpanY = detector.getCurrentSpanY() / 2.0f;
                float halfSpanX = detector.getCurrentSpanX() / 2.0f;
                float top = focusY - halfSpanY;
                float left = focusX - halfSpanX;
                float right = focusX + halfSpanX;
                float bottom = focusY + halfSpanY;
                // Only apply the new crop window when it stays inside the allowed bounds
                if (left < right && top <= bottom && left >= 0.0f && right <= view.d0.c() && top >= 0.0f && bottom <= view.d0.b()) {
                    rectF.set(left, top, right, bottom);
                    com.canhub.cropper.j handler = view.d0;
                    handler.a.set(rectF);
                    view.invalidate();
                }
                // Returns true even when the rect was rejected, so the detector treats the event
                // as handled.
                return true;
            */
            default:
                StoryComposableView composableView = (StoryComposableView) v;
                
                if(composableView.getSelectedView() != null)
                {
                   float scale = detector.getScaleFactor();
                   
                   // The scale is applied through the update listener of a 1 ms animator, not set
                   // on the view directly.
                   ValueAnimator animator=ValueAnimator.ofFloat(0f, 1f);
                   animator.setDuration(1);
                   animator.addUpdateListener(new ScaleUpdateListener(composableView.getSelectedView() ,scale));
                   animator.start();
                }
                return true;
        }
    }
}
