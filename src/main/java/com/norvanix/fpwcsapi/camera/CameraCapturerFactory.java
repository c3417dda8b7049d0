/*
 * Builds WebRTC camera enumerators and video capturers for the camera type held in one
 * process-wide instance. The type selects Camera1, Camera2, or a class loaded by name through
 * reflection. The flashlight type uses a built-in options object with fixed class names, and the
 * custom type uses options the caller supplies. setCameraType rebuilds the enumerator at once,
 * while getCameraEnumerator builds one only when none is cached. createCameraVideoCapturer stores
 * each capturer it makes so that getCameraVideoCapturer can return the latest one.
 */
package com.norvanix.fpwcsapi.camera;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;

import org.webrtc.Camera1Capturer;
import org.webrtc.Camera1Enumerator;
import org.webrtc.Camera2Capturer;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;

public class CameraCapturerFactory {
    /** Camera type. */
    public enum CameraType {
        /** {@link org.webrtc.Camera1Capturer}. */
        CAMERA1CAPTURE,
        /** {@link org.webrtc.Camera2Capturer}. */
        CAMERA2CAPTURE,
        /** org.webrtc.FlashlightCameraCapturer, loaded by name. */
        FLASHLIGHT_CAMERA,
        /** Custom camera capturer by name. See {@link CustomCameraCapturerOptions}. */
        CUSTOM
    }

    /**
     * Created on the first getInstance call; the private constructor keeps other code from making
     * more instances.
     */
    private static CameraCapturerFactory instance;

    /** Current camera type. */
    private CameraType cameraType = CameraType.FLASHLIGHT_CAMERA;

    /** Camera enumerator. */
    private CameraEnumerator cameraEnumerator;
    /** Camera capturer. */
    private CameraVideoCapturer cameraVideoCapturer;

    /** Custom camera capturer options. */
    private CustomCameraCapturerOptions customCameraCapturerOptions;

    /** Flashlight camera capturer options. */
    private final CustomCameraCapturerOptions flashlightsCameraCapturerOptions = new CustomCameraCapturerOptions() {
        // Set by createCameraVideoCapturer just before each flashlight capturer is built, and kept
        // until the next call overwrites them.
        private String cameraName;
        private CameraVideoCapturer.CameraEventsHandler eventsHandler;
        private boolean captureToTexture;

        @Override
        public String getCameraClassName() {
            return "org.webrtc.FlashlightCameraCapturer";
        }

        @Override
        public Object[] getCameraConstructorArgs() {
            // Order must match getCameraConstructorArgsTypes, because getConstructor picks the
            // constructor by those types and newInstance passes these values by position; the
            // boxed Boolean is unboxed for the primitive boolean parameter.
            return new Object[] {cameraName, eventsHandler, captureToTexture};
        }

        @Override
        public Class<?>[] getCameraConstructorArgsTypes() {
            return new Class<?>[] {String.class, CameraVideoCapturer.CameraEventsHandler.class, boolean.class};
        }

        @Override
        public String getEnumeratorClassName() {
            return "org.webrtc.FlashlightCameraEnumerator";
        }

        @Override
        public Object[] getEnumeratorConstructorArgs() {
            // An empty array together with the empty types array selects the public no-argument
            // constructor.
            return new Object[] {};
        }

        @Override
        public Class<?>[] getEnumeratorConstructorArgsTypes() {
            return new Class<?>[] {};
        }

        @Override
        public void setCameraName(String cameraName) {
            this.cameraName = cameraName;
        }

        @Override
        public void setCaptureToTexture(boolean captureToTexture) {
            this.captureToTexture = captureToTexture;
        }

        @Override
        public void setEventsHandler(CameraVideoCapturer.CameraEventsHandler eventsHandler) {
            this.eventsHandler = eventsHandler;
        }
    };

    private CameraCapturerFactory() {
    }

    /**
     * Create camera enumerator according to current camera type.
     *
     * @param context see {@link android.content.Context}
     */
    private void createCameraEnumerator(Context context) {
        // Camera1Enumerator needs no context and Camera2Enumerator does; the reflective paths
        // ignore the context argument.
        switch (this.cameraType) {
            case CAMERA1CAPTURE:
                this.cameraEnumerator = new Camera1Enumerator();
                return;
            case CAMERA2CAPTURE:
                this.cameraEnumerator = new Camera2Enumerator(context);
                return;
            // With no custom options set, CUSTOM falls through to the flashlight case, so the
            // enumerator comes from the flashlight class names instead.
            case CUSTOM:
                if (this.customCameraCapturerOptions != null) {
                    this.cameraEnumerator = createCustomCameraEnumerator(this.customCameraCapturerOptions);
                    return;
                }
            case FLASHLIGHT_CAMERA:
            default:
                this.cameraEnumerator = createCustomCameraEnumerator(this.flashlightsCameraCapturerOptions);
        }
    }

    /**
     * Loads the class named by the options, looks up its public constructor with exactly the given
     * parameter types, and invokes it with the given arguments. A missing class or constructor,
     * blocked access, or a throwing constructor is logged and yields null. A class that is not a
     * CameraVideoCapturer fails at the cast with an exception that is not caught here.
     */
    private CameraVideoCapturer createCustomCameraCapturer(CustomCameraCapturerOptions options) {
        CameraVideoCapturer capturer = null;
        try {
            Class<?> aClass = Class.forName(options.getCameraClassName());
            capturer = (CameraVideoCapturer) aClass
                    .getConstructor(options.getCameraConstructorArgsTypes())
                    .newInstance(options.getCameraConstructorArgs());
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
            Log.e("createCustomCameraEnumerator", "Can not create enumebator", e);
        }
        return capturer;
    }

    /**
     * Follows the same reflective steps as the capturer path, using the enumerator class name,
     * types and arguments; the listed failures are logged and yield null.
     */
    private CameraEnumerator createCustomCameraEnumerator(CustomCameraCapturerOptions options) {
        CameraEnumerator enumerator = null;
        try {
            Class<?> aClass = Class.forName(options.getEnumeratorClassName());
            enumerator = (CameraEnumerator) aClass
                    .getConstructor(options.getEnumeratorConstructorArgsTypes())
                    .newInstance(options.getEnumeratorConstructorArgs());
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
            Log.e("createCustomCameraEnumerator", "Can not create enumebator", e);
        }

        return enumerator;
    }

    /**
     * Gets singleton.
     *
     * @return instance
     */
    public static synchronized CameraCapturerFactory getInstance() {
        // Synchronized, so concurrent first calls still produce a single instance.
        if (instance == null) {
            instance = new CameraCapturerFactory();
        }

        return instance;
    }

    /**
     * Create camera capturer according to current camera type.
     *
     * @param deviceName camera device name
     * @param context see {@link android.content.Context}
     * @param eventsHandler see {@link org.webrtc.CameraVideoCapturer.CameraEventsHandler}
     * @param captureToTexture whether to capture to texture
     * @return see {@link CameraVideoCapturer}
     */
    public CameraVideoCapturer createCameraVideoCapturer(String deviceName, Context context, CameraVideoCapturer.CameraEventsHandler eventsHandler, boolean captureToTexture) {
        // Camera2Capturer takes a context but no captureToTexture flag, so that flag reaches only
        // the Camera1 and reflective capturers.
        switch (this.cameraType) {
            case CAMERA1CAPTURE:
                this.cameraVideoCapturer = new Camera1Capturer(deviceName, eventsHandler, captureToTexture);
                break;
            case CAMERA2CAPTURE:
                this.cameraVideoCapturer = new Camera2Capturer(context, deviceName, eventsHandler);
                break;
            case CUSTOM:
                // With null custom options, control falls through to the flashlight capturer;
                // otherwise the caller's options object is changed by the three setters.
                if (this.customCameraCapturerOptions != null) {
                    this.customCameraCapturerOptions.setCameraName(deviceName);
                    this.customCameraCapturerOptions.setEventsHandler(eventsHandler);
                    this.customCameraCapturerOptions.setCaptureToTexture(captureToTexture);
                    this.cameraVideoCapturer = createCustomCameraCapturer(this.customCameraCapturerOptions);
                    break;
                }
            case FLASHLIGHT_CAMERA:
            default:
                // The flashlight options return these three values from getCameraConstructorArgs,
                // so they must be set before createCustomCameraCapturer runs.
                flashlightsCameraCapturerOptions.setCameraName(deviceName);
                flashlightsCameraCapturerOptions.setEventsHandler(eventsHandler);
                flashlightsCameraCapturerOptions.setCaptureToTexture(captureToTexture);
                this.cameraVideoCapturer = createCustomCameraCapturer(flashlightsCameraCapturerOptions);
        }

        // The stored capturer is replaced on every call, with null when reflective creation fails.
        return this.cameraVideoCapturer;
    }

    /**
     * Returns camera enumerator, according to current camera type.
     *
     * @param context see {@link android.content.Context}
     * @return see {@link CameraEnumerator}
     */
    public CameraEnumerator getCameraEnumerator(Context context) {
        // Builds only when nothing is cached, so new custom options are not seen here until
        // setCameraType rebuilds; a null result from failed reflection is retried on the next
        // call.
        if (this.cameraEnumerator == null) {
            createCameraEnumerator(context);
        }

        return this.cameraEnumerator;
    }

    /**
     * Return current created camera capturer. Useful for controlling camera capturer.
     *
     * @return see {@link CameraVideoCapturer}
     */
    public CameraVideoCapturer getCameraVideoCapturer() {
        // Null until createCameraVideoCapturer has run.
        return this.cameraVideoCapturer;
    }

    /**
     * Set camera type and create camera enumerator for it using the given context.
     *
     * @param cameraType camera type
     * @param context see {@link android.content.Context}
     */
    public void setCameraType(CameraType cameraType, Context context) {
        // The type is stored first because createCameraEnumerator reads it; the enumerator is
        // rebuilt on every call, even when the type is unchanged.
        this.cameraType = cameraType;
        createCameraEnumerator(context);
    }

    /**
     * Set custom camera capturer options.
     *
     * @param customCameraCapturerOptions options
     */
    public void setCustomCameraCapturerOptions(CustomCameraCapturerOptions customCameraCapturerOptions) {
        // Capturers pick these options up the next time one is created, but the enumerator keeps
        // its earlier value until setCameraType is called, so set the options before choosing
        // CUSTOM.
        this.customCameraCapturerOptions = customCameraCapturerOptions;
    }
}
