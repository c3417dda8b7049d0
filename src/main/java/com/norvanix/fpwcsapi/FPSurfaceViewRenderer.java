/*
 * Extends the WebRTC surface renderer so that, besides drawing each incoming frame, it records the
 * rotated size of the most recent frame and holds a video capturer reference that callers set and
 * read back; both size getters report 0 until the first frame arrives.
 */
package com.norvanix.fpwcsapi;

import android.content.Context;
import android.util.AttributeSet;

import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoFrame;

public class FPSurfaceViewRenderer extends SurfaceViewRenderer {

    private int frameWidth = 0;
    private int frameHeight = 0;

    private VideoCapturer videoCapturer;

    public FPSurfaceViewRenderer(Context context) {
        super(context);
    }

    public FPSurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getFrameHeight() {
        return frameHeight;
    }

    public int getFrameWidth() {
        return frameWidth;
    }

    public VideoCapturer getVideoCapturer() {
        return videoCapturer;
    }

    @Override
    public void onFrame(VideoFrame frame) {
        super.onFrame(frame);

        // Drawing is delegated first, and the rotated size then replaces the stored values, so a
        // 640x480 frame with 90 degrees of rotation is reported as 480 wide and 640 high.
        frameWidth = frame.getRotatedWidth();
        frameHeight = frame.getRotatedHeight();
    }

    public void setVideoCapturer(VideoCapturer videoCapturer) {
        this.videoCapturer = videoCapturer;
    }
}
