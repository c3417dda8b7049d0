/*
 * Stand-in for PhotoView (com.github.chrisbanes:PhotoView, served from JitPack only, not from Maven Central):
 * an image view that the user may pinch to zoom while it is zoomable, and whose one-finger fling a listener may take.
 * Written from the app's callers, with only the members they use. Named in the README.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private boolean zoomable = true;
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector flingDetector;
    private OnSingleFlingListener singleFlingListener;

    /** Told of a one-finger fling over the picture while it is not zoomed in. */
    public interface OnSingleFlingListener {
        boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
    }

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scale = Math.max(1f, Math.min(3f, scale * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
        flingDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return singleFlingListener != null && scale <= 1f && singleFlingListener.onFling(e1, e2, velocityX, velocityY);
            }
        });
    }

    public void setOnSingleFlingListener(OnSingleFlingListener listener) {
        this.singleFlingListener = listener;
    }

    public boolean isZoomable() {
        return zoomable;
    }

    /** Turning zoom off also puts the picture back to its own size. */
    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        if (!zoomable) {
            scale = 1f;
            setScaleX(1f);
            setScaleY(1f);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomable && event.getPointerCount() > 1) {
            return scaleDetector.onTouchEvent(event);
        }
        boolean flung = singleFlingListener != null && event.getPointerCount() == 1 && flingDetector.onTouchEvent(event);
        return super.onTouchEvent(event) || flung;
    }
}
