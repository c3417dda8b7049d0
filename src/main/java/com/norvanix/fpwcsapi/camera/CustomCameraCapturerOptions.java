package com.norvanix.fpwcsapi.camera;

import org.webrtc.CameraVideoCapturer;

/**
 * Names a camera enumerator and capturer class and their constructor arguments, so
 * {@link CameraCapturerFactory} can build them by reflection.
 */
public interface CustomCameraCapturerOptions {
    String getCameraClassName();

    Object[] getCameraConstructorArgs();

    Class<?>[] getCameraConstructorArgsTypes();

    String getEnumeratorClassName();

    Object[] getEnumeratorConstructorArgs();

    Class<?>[] getEnumeratorConstructorArgsTypes();

    void setCameraName(String cameraName);

    void setCaptureToTexture(boolean captureToTexture);

    void setEventsHandler(CameraVideoCapturer.CameraEventsHandler eventsHandler);
}
