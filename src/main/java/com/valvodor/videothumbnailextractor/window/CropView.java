package com.valvodor.videothumbnailextractor.window;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The crop window drawn over the video: the area outside the window is dimmed with the overlay
 * colour and the window gets a white border. With a fixed aspect ratio the window is the largest
 * rect of aspectRatioX:aspectRatioY centred in the rect it is given, kept inside the bitmap rect.
 */
public class CropView extends View {

    public int cropMode;
    public int actionsLayout;
    public boolean fixAspectRatio;
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;
    public float targetAspectRatio = 1f;
    public float initialCropWindowPaddingRatio;

    private final Rect bitmapRect = new Rect();
    private final Rect cropWindowRect = new Rect();
    private final Paint overlayPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path overlayPath = new Path();

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        overlayPaint.setColor(Color.argb(0x99, 0, 0, 0));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
    }

    public boolean getFixedAspectRatio() {
        return fixAspectRatio;
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixAspectRatio = fixed;
        if (!cropWindowRect.isEmpty()) {
            setCropWindowRect(new Rect(cropWindowRect));
        }
    }

    /** The rect the video takes in this view; the crop window never leaves it. */
    public void setBitmapRect(Rect rect) {
        bitmapRect.set(rect);
        invalidate();
    }

    public void setCropWindowRect(Rect rect) {
        Rect window = new Rect(rect);
        if (!bitmapRect.isEmpty() && !window.intersect(bitmapRect)) {
            window.setEmpty();
        }
        if (fixAspectRatio && !window.isEmpty()) {
            float ratio = (float) aspectRatioX / aspectRatioY;
            int width = window.width();
            int height = window.height();
            if (width > height * ratio) {
                width = (int) (height * ratio);
            } else {
                height = (int) (width / ratio);
            }
            int left = window.left + (window.width() - width) / 2;
            int top = window.top + (window.height() - height) / 2;
            window.set(left, top, left + width, top + height);
        }
        cropWindowRect.set(window);
        invalidate();
    }

    public Rect getCropWindowRect() {
        return new Rect(cropWindowRect);
    }

    public void setOverlayColor(int color) {
        overlayPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropWindowRect.isEmpty()) {
            return;
        }
        overlayPath.reset();
        overlayPath.setFillType(Path.FillType.EVEN_ODD);
        overlayPath.addRect(0f, 0f, getWidth(), getHeight(), Path.Direction.CW);
        overlayPath.addRect(new RectF(cropWindowRect), Path.Direction.CW);
        canvas.drawPath(overlayPath, overlayPaint);
        canvas.drawRect(cropWindowRect, borderPaint);
    }
}
