/*
 * Stand-in: the video-call code loads this class by name in org.webrtc, and no served WebRTC build holds it;
 * written from its callers (the torch is set on the open camera). Named in the README.
 */
package org.webrtc;

/**
 * Camera enumerator paired with {@link FlashlightCameraCapturer}; CameraCapturerFactory loads it
 * by name. Enumerates through the Camera1 API, whose capturer can reach the torch.
 */
public class FlashlightCameraEnumerator extends Camera1Enumerator {

    public FlashlightCameraEnumerator() {
        super();
    }

    @Override
    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        return new FlashlightCameraCapturer(deviceName, eventsHandler, true);
    }
}
