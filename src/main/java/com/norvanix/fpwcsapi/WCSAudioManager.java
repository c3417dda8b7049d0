/*
 * Manages Android audio state for a call. init records the current mode, speakerphone and
 * microphone-mute settings, requests voice-call focus, switches to communication mode and starts
 * the proximity sensor, and close puts the recorded settings back and stops the sensor. Between
 * those calls, speaker routing follows either an explicit choice or, when enabled, the proximity
 * sensor, which turns the speaker off while something is near. Muting acts on an attached WebRTC
 * audio track, and a mute requested before any track is attached is remembered and applied once
 * setAudioTrack is called.
 */
package com.norvanix.fpwcsapi;

import android.annotation.SuppressLint;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.util.Log;

import com.norvanix.fpwcsapi.util.AppRTCUtils;

import org.webrtc.AudioTrack;

public class WCSAudioManager {
    private static final String TAG = "WCSAudioManager";

    /**
     * Set only at the end of init and cleared at the end of close; a second init or close without
     * the other in between returns at once, and sensor events outside a session are ignored.
     */
    private volatile boolean initialized = false;

    private AudioManager audioManager;
    /**
     * Holds MODE_INVALID until init records the real mode; close restores it only when init has
     * run.
     */
    private int savedAudioMode = AudioManager.MODE_INVALID;
    private boolean savedIsSpeakerPhoneOn = false;
    private boolean savedIsMicrophoneMute = false;

    private boolean useProximitySensor = false;
    private boolean useSpeakerPhone = false;
    private AudioDevice defaultAudioDevice = null;

    private WCSProximitySensor proximitySensor;

    private AudioTrack audioTrack = null;
    /**
     * Remembers the requested mute state so that a track attached later starts muted or unmuted to
     * match.
     */
    private boolean muteAudioTrack = false;

    private WCSAudioManager(AudioManager audioManager, SensorManager sensorManager) {
        proximitySensor = null;
        this.audioManager = audioManager;
        defaultAudioDevice = AudioDevice.SPEAKER_PHONE;
        // The sensor callback reaches this instance through the static helper below and then the
        // synchronized handler.
        proximitySensor = WCSProximitySensor.create(sensorManager,
                () -> onProximitySensorChanged(this));
        AppRTCUtils.logDeviceInfo(TAG);
    }

    public static void onProximitySensorChanged(WCSAudioManager instance) {
        instance.onProximitySensorChangedState();
    }

    public static WCSAudioManager create(AudioManager audioManager, SensorManager sensorManager) {
        return new WCSAudioManager(audioManager, sensorManager);
    }

    private synchronized void onProximitySensorChangedState() {
        if (!useProximitySensor || !initialized || proximitySensor == null) {
            return;
        }
        // A near reading turns the speaker off and a far reading turns it back on.
        setSpeakerphoneOn(!proximitySensor.sensorReportsNearState());
    }

    private void setMicrophoneMute(boolean on) {
        // The system call is skipped when the state already matches, and setSpeakerphoneOn below
        // follows the same rule.
        if (audioManager.isMicrophoneMute() == on) {
            return;
        }

        audioManager.setMicrophoneMute(on);
    }

    private void setSpeakerphoneOn(boolean on) {
        if (audioManager.isSpeakerphoneOn() == on) {
            return;
        }

        audioManager.setSpeakerphoneOn(on);
    }

    @SuppressLint("WrongConstant")
    public synchronized void close() {
        Log.d(TAG, "close");
        if (!initialized) {
            return;
        }

        // Restore previously stored audio states.
        setSpeakerphoneOn(savedIsSpeakerPhoneOn);

        setMicrophoneMute(savedIsMicrophoneMute);
        audioManager.setMode(savedAudioMode);
        // Focus was requested in init with a null listener, so it is abandoned with null here.
        audioManager.abandonAudioFocus(null);

        if (proximitySensor != null) {
            proximitySensor.stop();
        }

        // Only the track reference is dropped; muteAudioTrack keeps its value and applies to the
        // next track attached.
        audioTrack = null;
        initialized = false;
    }

    public AudioManager getAudioManager() {
        return audioManager;
    }

    @SuppressLint("WrongConstant")
    public synchronized void init() {
        Log.d(TAG, "init");
        if (initialized) {
            return;
        }

        // Store current audio state so we can restore it when close() is called.
        this.savedAudioMode = audioManager.getMode();
        this.savedIsSpeakerPhoneOn = audioManager.isSpeakerphoneOn();
        this.savedIsMicrophoneMute = audioManager.isMicrophoneMute();

        // Request transient audio focus on the voice call stream.
        audioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

        // Start by setting MODE_IN_COMMUNICATION as default audio mode.
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);

        // Always disable microphone mute during a WebRTC call.
        setMicrophoneMute(false);

        // The sensor runs only between this start and the stop in close.
        if (proximitySensor != null) {
            proximitySensor.start();
        }
        initialized = true;
    }

    public boolean isMuteAudio() {
        // Reports the state of the attached track, not the remembered flag, so it is false when no
        // track is attached even after muteAudio.
        return audioTrack != null && !audioTrack.enabled();
    }

    public void muteAudio() {
        if (audioTrack != null) {
            audioTrack.setEnabled(false);
        }
        muteAudioTrack = true;
    }

    public void setAudioTrack(AudioTrack track) {
        audioTrack = track;
        // The track must not be null, because its enabled state is set right away from the
        // remembered mute flag.
        audioTrack.setEnabled(!muteAudioTrack);
    }

    public void setUseBluetoothSco(boolean useBluetoothSco) {
        // Bluetooth SCO is started or stopped directly, with nothing recorded, so close does not
        // undo it.
        if (useBluetoothSco) {
            audioManager.startBluetoothSco();
        } else {
            audioManager.stopBluetoothSco();
        }
    }

    public synchronized void setUseProximitySensor(boolean useProximitySensor) {
        this.useProximitySensor = useProximitySensor;
        // With the sensor enabled and present, the current near or far reading decides the speaker
        // at once; otherwise the last value passed to setUseSpeakerPhone is applied.
        if (useProximitySensor && proximitySensor != null) {
            setSpeakerphoneOn(!proximitySensor.sensorReportsNearState());
        } else {
            setSpeakerphoneOn(useSpeakerPhone);
        }
    }

    public synchronized void setUseSpeakerPhone(boolean useSpeakerPhone) {
        // Kept so that turning the proximity sensor off later falls back to this choice.
        this.useSpeakerPhone = useSpeakerPhone;
        setSpeakerphoneOn(useSpeakerPhone);
    }

    public void unmuteAudio() {
        if (audioTrack != null) {
            audioTrack.setEnabled(true);
        }
        muteAudioTrack = false;
    }

    public enum AudioDevice {
        SPEAKER_PHONE,
        EARPIECE,
    }
}
