/*
 * Holds process-wide state in statics: the application context, one EglBase whose context is
 * published as eglBaseContext, and the sessions made so far. init must come first; it sets
 * appContext, creates the EGL base and starts the WebRTCMediaProvider singleton with that context.
 * createSession hands appContext to each Session and records it until disposeSession drops it.
 * getMediaDevices merges the camera enumerator's names and the audio manager's input devices into
 * one MediaDeviceList.
 */
package com.norvanix.fpwcsapi;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import com.norvanix.fpwcsapi.camera.CameraCapturerFactory;
import com.norvanix.fpwcsapi.session.Session;
import com.norvanix.fpwcsapi.session.SessionOptions;
import com.norvanix.fpwcsapi.webrtc.MediaDevice;
import com.norvanix.fpwcsapi.webrtc.WebRTCMediaProvider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.webrtc.CameraEnumerator;
import org.webrtc.EglBase;

/**
 * Entry point of the library: init once with a context (EGL context and media engine), then make
 * sessions.
 */
public class Norvanix {
    /** Shared EGL context of encoders, decoders and renderers; null until init. */
    public static EglBase.Context eglBaseContext;
    private static EglBase eglBase;
    private static Context appContext;
    /**
     * Sessions from createSession not yet passed to disposeSession; the copy-on-write list copies
     * on each add or remove, so readers iterate without locking.
     */
    private static final List<Session> sessions = new CopyOnWriteArrayList<>();

    /** Later calls do nothing. */
    public static synchronized void init(Context context) {
        // appContext doubles as the initialized flag, so a second init keeps the first EGL context
        // and media provider.
        if (appContext != null) {
            return;
        }
        appContext = context.getApplicationContext();
        eglBase = EglBase.create();
        eglBaseContext = eglBase.getEglBaseContext();
        WebRTCMediaProvider.getInstance().init(appContext);
    }

    /**
     * No init check: before init, appContext is null and that null goes to the Session
     * constructor.
     */
    public static Session createSession(SessionOptions options) {
        Session session = new Session(appContext, options);
        sessions.add(session);
        return session;
    }

    /**
     * Disconnects first; if disconnect throws, the session stays in the list.
     */
    public static void disposeSession(Session session) {
        session.disconnect();
        sessions.remove(session);
    }

    public static CameraEnumerator getCameraEnumerator(Context context) {
        return CameraCapturerFactory.getInstance().getCameraEnumerator(context);
    }

    /** Cameras by index in the enumerator's list, and the input audio devices. */
    public static MediaDeviceList getMediaDevices() {
        MediaDeviceList list = new MediaDeviceList();
        // Before init there is no context to query, so the list comes back empty.
        if (appContext == null) {
            return list;
        }
        CameraEnumerator enumerator = getCameraEnumerator(appContext);
        if (enumerator != null) {
            String[] names = enumerator.getDeviceNames();
            for (int i = 0; i < names.length; i++) {
                list.addVideoDevice(new MediaDevice(i, names[i]));
            }
        }
        AudioManager audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            AudioDeviceInfo[] inputs = audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS);
            // Audio ids restart at 0, so a camera and a microphone can share an id; only the list
            // holding them tells them apart.
            for (int i = 0; i < inputs.length; i++) {
                list.addAudioDevice(new MediaDevice(i, String.valueOf(inputs[i].getProductName())));
            }
        }
        return list;
    }
}
