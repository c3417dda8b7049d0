/*
 * Stand-in: the video-call code loads this class by name in org.webrtc, and no served WebRTC build holds it;
 * written from its callers (the torch is set on the open camera). Named in the README.
 */
package org.webrtc;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Camera1 capturer that can also switch the camera's torch on and off while it captures.
 * CameraCapturerFactory loads it by name with (String, CameraEventsHandler, boolean).
 */
public class FlashlightCameraCapturer extends Camera1Capturer {
    private static final String TAG = "FlashlightCameraCapturer";
    private volatile CameraSession session;

    public FlashlightCameraCapturer(String cameraName, CameraVideoCapturer.CameraEventsHandler eventsHandler, boolean captureToTexture) {
        super(cameraName, eventsHandler, captureToTexture);
    }

    @Override
    protected void createCameraSession(CameraSession.CreateSessionCallback createSessionCallback, CameraSession.Events events,
                                       Context applicationContext, SurfaceTextureHelper surfaceTextureHelper, String cameraName,
                                       int width, int height, int framerate) {
        // The opened session is kept so the torch can reach its camera.
        super.createCameraSession(new CameraSession.CreateSessionCallback() {
            @Override
            public void onDone(CameraSession cameraSession) {
                session = cameraSession;
                createSessionCallback.onDone(cameraSession);
            }

            @Override
            public void onFailure(CameraSession.FailureType failureType, String error) {
                session = null;
                createSessionCallback.onFailure(failureType, error);
            }
        }, events, applicationContext, surfaceTextureHelper, cameraName, width, height, framerate);
    }

    /** The camera of the running session, or null when none is open. */
    private Camera getCamera() {
        CameraSession current = session;
        if (current == null) {
            return null;
        }
        try {
            Field field = current.getClass().getDeclaredField("camera");
            field.setAccessible(true);
            return (Camera) field.get(current);
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "No camera in session", e);
            return null;
        }
    }

    public boolean isFlashlightSupport() {
        Camera camera = getCamera();
        if (camera == null) {
            return false;
        }
        List<String> modes = camera.getParameters().getSupportedFlashModes();
        return modes != null && modes.contains(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public boolean turnOnFlashlight() {
        return setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public boolean turnOffFlashlight() {
        return setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    private boolean setFlashMode(String mode) {
        if (!isFlashlightSupport()) {
            return false;
        }
        try {
            Camera camera = getCamera();
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
            return true;
        } catch (RuntimeException e) {
            Log.e(TAG, "Can not set flash mode " + mode, e);
            return false;
        }
    }
}
