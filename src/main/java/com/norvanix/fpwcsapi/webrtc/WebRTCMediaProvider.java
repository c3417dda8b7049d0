/*
 * Keeps one process-wide WebRTC factory with its audio device module and audio manager, builds
 * local audio and video streams from constraints, and tracks peer connections by call id. init
 * queues a task on a LooperExecutor and creates the audio manager, createMediaConnection returns
 * null until a factory exists, and close queues releaseAll on the same executor. The capturer last
 * started is shared state: switchCamera and the flashlight methods act on it and stopCapturer
 * clears it. The eager singleton is also the lock, so the synchronized methods and the blocks that
 * lock getInstance() share one monitor.
 */
package com.norvanix.fpwcsapi.webrtc;

import android.content.Context;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.projection.MediaProjection;
import android.util.Log;

import com.norvanix.fpwcsapi.Norvanix;
import com.norvanix.fpwcsapi.WCSAudioManager;
import com.norvanix.fpwcsapi.camera.CameraCapturerFactory;
import com.norvanix.fpwcsapi.constraints.AudioConstraints;
import com.norvanix.fpwcsapi.constraints.Constraints;
import com.norvanix.fpwcsapi.constraints.VideoConstraints;
import com.norvanix.fpwcsapi.handler.CameraSwitchHandler;
import com.norvanix.fpwcsapi.util.LooperExecutor;
import com.norvanix.fpwcsapi.util.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.FlashlightCameraCapturer;
import org.webrtc.Logging;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;
import org.webrtc.audio.AudioDeviceModule;
import org.webrtc.audio.JavaAudioDeviceModule;

import unnamed.TaskRunnable3;

public class WebRTCMediaProvider {
    private static final String TAG = "WebRTCMediaProvider";
    /**
     * Created when the class loads, so the executor starts on first use of the class. getInstance
     * always returns this object, which is why locking on it and locking on this is the same lock.
     */
    private static final WebRTCMediaProvider instance = new WebRTCMediaProvider();
    public static final String AUDIO_TRACK_ID = "ARDAMSa0-"; //идентификатор аудио дорожки
    public static final String VIDEO_TRACK_ID = "ARDAMSv0-"; //идентификатор видео дорожки
    /**
     * Keyed by callId. It is a concurrent map so get and size, which are not synchronized, can
     * read it while adds and removes happen under the lock.
     */
    private final Map<String, MediaConnection> mediaConnections = new ConcurrentHashMap<>(); //пиринги
    private final LooperExecutor executor = new LooperExecutor();
    private WCSAudioManager audioManager; //audiomanager
    private AudioDeviceModule audioDeviceModule; //модуль ввода/вывода аудио
    private PeerConnectionFactory factory; //webrtc api
    private PeerConnectionFactory.Options options;
    /**
     * customVideoCapturer, when set, replaces the camera in the next createLocalMediaStreams.
     * currentVideoCapturer is the one last started there and is what switchCamera and the
     * flashlight calls act on.
     */
    private VideoCapturer customVideoCapturer;
    private VideoCapturer currentVideoCapturer;

    private WebRTCMediaProvider() {
        executor.requestStart();
    }

    public static void closeProvider(WebRTCMediaProvider provider) {
        provider.releaseAll();
    }

    public static void initProvider(WebRTCMediaProvider provider, Context context) {
        provider.createPeerFactory(context);
    }

    public static WebRTCMediaProvider getInstance() {
        return instance;
    }

    /**
     * Null constraints mean no audio was asked for; createLocalMediaStreams then makes no audio
     * stream and clears receiveAudio.
     */
    private MediaConstraints getMediaConstraintsForAudio(AudioConstraints constraints) {
        if (constraints == null) {
            return null;
        }
        return constraints.getMediaConstraints();
    }

    /**
     * Null means no video. With no camera names reported, this also returns null and logs a
     * warning.
     */
    private MediaConstraints getMediaConstraintsForVideo(Context context, VideoConstraints constraints) {
        if (constraints == null) {
            return null;
        }
        if (Norvanix.getCameraEnumerator(context).getDeviceNames().length == 0) {
            Log.w(TAG, "No camera on device. Switch to audio only call.");
            return null;
        }
        return constraints.getMediaConstraints();
    }

    /**
     * Teardown order: every connection is closed first through destroyMediaConnection, then the
     * factory they were made from is disposed, then the audio device module passed to that
     * factory, then the audio manager. Each field is nulled so a later call skips it.
     */
    private synchronized void releaseAll() {
        Iterator<Map.Entry<String, MediaConnection>> iter = mediaConnections.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, MediaConnection> item = iter.next();
            destroyMediaConnection(item.getKey());
            iter.remove();
        }

        if (factory != null) {
            factory.dispose();
            factory = null;
        }

        if (audioDeviceModule != null) {
            audioDeviceModule.release();
            audioDeviceModule = null;
        }

        if (audioManager != null) {
            audioManager.close();
            audioManager = null;
        }

    }

    /**
     * Создание фабрики пиров
     *
     * @param context android context
     */
    private void createPeerFactory(Context context) {
        // Locks the singleton, the same monitor as the synchronized methods, so factory is not
        // replaced while streams or connections are being built from it.
        synchronized (WebRTCMediaProvider.getInstance()) {
            Log.d(TAG, "Creating peer connection factory.");
            factory = createFactory(context);
            Logging.enableLogToDebugOutput(Logging.Severity.LS_INFO);
            Log.d(TAG, "Peer connection factory created.");
        }
    }

    /**
     * Закрытие WebRTCMediaProvider
     */
    public void close() {
        // Returns at once; releaseAll runs later on the executor thread, not on the caller's.
        executor.execute(() -> closeProvider(this));
    }

    /**
     * Создание фабрики webrtc api
     *
     * @param context android application context
     * @return factory
     */
    public PeerConnectionFactory createFactory(Context context) {
        // Initializes the WebRTC library globally, then builds a factory with encoder and decoder
        // factories on the shared EGL context and a new audio device module. options is whatever
        // setPeerConnectionFactoryOptions stored before this call, possibly null, so it must be
        // set first to take effect.
        PeerConnectionFactory.InitializationOptions initializationOptions =
                PeerConnectionFactory.InitializationOptions.builder(context)
                        .createInitializationOptions();
        PeerConnectionFactory.initialize(initializationOptions);

        final DefaultVideoEncoderFactory defaultVideoEncoderFactory = new DefaultVideoEncoderFactory(
                Norvanix.eglBaseContext,
                /* enableIntelVp8Encoder= */true, /* enableH264HighProfile= */true);
        // Create decoders with hardware acceleration enabled.
        final DefaultVideoDecoderFactory defaultVideoDecoderFactory = new DefaultVideoDecoderFactory(
                Norvanix.eglBaseContext);
        // Kept in a field; it stays null until a factory has been created.
        audioDeviceModule = createJavaAudioDevice(context);
        return PeerConnectionFactory.builder()
                .setVideoDecoderFactory(defaultVideoDecoderFactory)
                .setVideoEncoderFactory(defaultVideoEncoderFactory)
                .setOptions(options)
                .setAudioDeviceModule(audioDeviceModule)
                .createPeerConnectionFactory();
    }

    /**
     * Создание модуля ввода/вывода аудио
     *
     * @param context приложение
     * @return модуль ввода/вывода аудио
     */
    public AudioDeviceModule createJavaAudioDevice(Context context) {
        // Set audio record error callbacks.
        JavaAudioDeviceModule.AudioRecordErrorCallback audioRecordErrorCallback = new JavaAudioDeviceModule.AudioRecordErrorCallback() {
            @Override
            public void onWebRtcAudioRecordError(String errorMessage) {
                Log.e(TAG, "onWebRtcAudioRecordError: " + errorMessage);
            }

            @Override
            public void onWebRtcAudioRecordInitError(String errorMessage) {
                Log.e(TAG, "onWebRtcAudioRecordInitError: " + errorMessage);
            }

            @Override
            public void onWebRtcAudioRecordStartError(
                    JavaAudioDeviceModule.AudioRecordStartErrorCode errorCode, String errorMessage) {
                Log.e(TAG, "onWebRtcAudioRecordStartError: " + errorCode + ". " + errorMessage);
            }
        };

        // Set audio track error callbacks.
        JavaAudioDeviceModule.AudioTrackErrorCallback audioTrackErrorCallback = new JavaAudioDeviceModule.AudioTrackErrorCallback() {
            @Override
            public void onWebRtcAudioTrackError(String errorMessage) {
                Log.e(TAG, "onWebRtcAudioTrackError: " + errorMessage);
            }

            @Override
            public void onWebRtcAudioTrackInitError(String errorMessage) {
                Log.e(TAG, "onWebRtcAudioTrackInitError: " + errorMessage);
            }

            @Override
            public void onWebRtcAudioTrackStartError(
                    JavaAudioDeviceModule.AudioTrackStartErrorCode errorCode, String errorMessage) {
                Log.e(TAG, "onWebRtcAudioTrackStartError: " + errorCode + ". " + errorMessage);
            }
        };
        JavaAudioDeviceModule.AudioRecordStateCallback audioRecordStateCallback = new JavaAudioDeviceModule.AudioRecordStateCallback() {
            @Override
            public void onWebRtcAudioRecordStart() {
                Log.i(TAG, "Audio recording starts");
            }

            @Override
            public void onWebRtcAudioRecordStop() {
                Log.i(TAG, "Audio recording stops");
            }
        };
        JavaAudioDeviceModule.AudioTrackStateCallback audioTrackStateCallback = new JavaAudioDeviceModule.AudioTrackStateCallback() {
            @Override
            public void onWebRtcAudioTrackStart() {
                Log.i(TAG, "Audio playout starts");
            }

            @Override
            public void onWebRtcAudioTrackStop() {
                Log.i(TAG, "Audio playout stops");
            }
        };
        // The callbacks only log, so recording and playout errors are not passed back to any
        // caller.
        return JavaAudioDeviceModule.builder(context)
                .setAudioRecordErrorCallback(audioRecordErrorCallback)
                .setAudioTrackErrorCallback(audioTrackErrorCallback)
                .setAudioRecordStateCallback(audioRecordStateCallback)
                .setAudioTrackStateCallback(audioTrackStateCallback)
                .createAudioDeviceModule();

    }

    /**
     * Создание локальных медиапотоков
     *
     * @param constraints      набор параметров медиапотоков
     * @param audioDisabled    запуск аудио в выключенном состоянии
     * @param videoDisabled    запуск видео в выключенном состоянии
     * @param context          контекст приложения
     * @param localVideoSink   video locally
     */
    public synchronized MediaConnectionOptions createLocalMediaStreams(Constraints constraints, boolean audioDisabled, boolean videoDisabled,
                                                   Context context, SurfaceViewRenderer localVideoSink) {
        // Streams collect in this local list and are copied into the options only at the end or on
        // the camera-failure path, so the options never hold a half-built video stream.
        List<MediaStream> localStreams = new ArrayList<>();
        MediaConnectionOptions mediaConnectionOptions = new MediaConnectionOptions();

        final MediaConstraints audioConstraints = getMediaConstraintsForAudio(constraints.getAudioConstraints());
        if (audioConstraints != null) {
            // Stream and track ids come from the MD5 of the constraints' string form, so two calls
            // with equal constraints get equal ids. The stream label is ARDAMS- plus that hash,
            // and the track id is AUDIO_TRACK_ID plus it.
            final String audioStreamId = Utils.md5(audioConstraints.toString());
            final MediaStream stream = factory.createLocalMediaStream("ARDAMS-" + audioStreamId);
            final AudioSource audioSource = factory.createAudioSource(audioConstraints);
            // The source is recorded in the options so dispose releases it along with the stream.
            mediaConnectionOptions.getMediaSources().add(audioSource);
            AudioTrack audioTrack = factory.createAudioTrack(AUDIO_TRACK_ID + audioStreamId, audioSource);
            // A disabled track is still created and added, so it can be enabled later.
            if (audioDisabled) {
                audioTrack.setEnabled(false);
            }
            stream.addTrack(audioTrack);
            localStreams.add(stream);
        } else {
            mediaConnectionOptions.setReceiveAudio(false);
        }

        // Null here covers both missing video constraints and a device with no camera names.
        // Either way no video stream is made and receiveVideo becomes false.
        final MediaConstraints videoConstraints = getMediaConstraintsForVideo(context, constraints.getVideoConstraints());
        if (videoConstraints != null) {
            final String videoStreamId = Utils.md5(videoConstraints.toString());
            final MediaStream stream = factory.createLocalMediaStream("ARDVMS-" + videoStreamId);
            // camId is an index into the media-device video list, not a camera name, and an index
            // out of range throws from get.
            final Integer camId = constraints.getVideoConstraints().getCameraId();
            final List<MediaDevice> cameras = Norvanix.getMediaDevices().getVideoList();
            String name;
            // Without an id, the first listed camera is the fallback and the first front-facing
            // one wins. For example, cameras [back, front] gives front and [back] gives back; an
            // empty list throws from get(0).
            if (camId == null) {
                //если камера не задана отдаем фронтальную
                name = cameras.get(0).getLabel();
                for (MediaDevice cam : cameras) {
                    if (Norvanix.getCameraEnumerator(context).isFrontFacing(cam.getLabel())) {
                        name = cam.getLabel();
                        break;
                    }
                }
            } else {
                name = cameras.get(camId).getLabel();
            }
            Log.d(TAG, "Opening camera: " + name);
            // A custom capturer replaces the camera, but the camera name is still resolved and
            // logged above.
            if (customVideoCapturer != null) {
                currentVideoCapturer = customVideoCapturer;
            } else {
                currentVideoCapturer = CameraCapturerFactory.getInstance().createCameraVideoCapturer(
                        name, context, null, false);
            }
            // Stored in the options before starting so dispose stops and disposes it, and kept as
            // currentVideoCapturer for switching and flashlight control.
            mediaConnectionOptions.setVideoCapturer(currentVideoCapturer);
            // The source is told whether the capturer produces a screencast, which a custom
            // capturer may do.
            VideoSource videoSource = factory.createVideoSource(currentVideoCapturer.isScreencast());
            mediaConnectionOptions.getMediaSources().add(videoSource);
            // Each video stream gets its own capture thread named after its hash, on the shared
            // EGL context. The options own it, and dispose stops and releases it.
            SurfaceTextureHelper surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread-" + videoStreamId, Norvanix.eglBaseContext);
            mediaConnectionOptions.setSurfaceTextureHelper(surfaceTextureHelper);
            // initialize must come before startCapture: it gives the capturer its texture helper
            // and the source's observer, which receives the frames.
            currentVideoCapturer.initialize(surfaceTextureHelper, context, videoSource.getCapturerObserver());
            // If capture fails to start, the video source and stream are disposed and the options
            // are returned with only the audio stream, if any. The capturer and texture helper
            // stay in the options for dispose, and receiveVideo is left true.
            try {
                VideoConstraints vc = constraints.getVideoConstraints();
                currentVideoCapturer.startCapture(vc.getWidth(), vc.getHeight(), vc.getVideoFps());
            } catch (Exception ex) {
                Log.e(TAG, "Failed to open camera");
                videoSource.dispose();
                stream.dispose();
                mediaConnectionOptions.getLocalStreams().addAll(localStreams);
                return mediaConnectionOptions;
            }
            // The track is created only after capture has started. The local preview sink is
            // attached to it directly and also recorded in the options.
            VideoTrack videoTrack = factory.createVideoTrack(VIDEO_TRACK_ID + videoStreamId, videoSource);
            if (localVideoSink != null) {
                videoTrack.addSink(localVideoSink);
                mediaConnectionOptions.setLocalVideoSink(localVideoSink);
            }
            if (videoDisabled) videoTrack.setEnabled(false);
            stream.addTrack(videoTrack);
            localStreams.add(stream);
        } else {
            mediaConnectionOptions.setReceiveVideo(false);
        }

        mediaConnectionOptions.getLocalStreams().addAll(localStreams);
        return mediaConnectionOptions;
    }

    /**
     * Создание пиринга
     *
     * @param callId         id звонка
     * @param SWUrl          адрес сервера
     * @param remoteVideoSink  video remote
     * @param configuration  rtc configuration
     * @return mediaConnection или null, если фабрика не создана
     */
    public MediaConnection createMediaConnection(String callId, String SWUrl, SurfaceViewRenderer remoteVideoSink,
                                                 PeerConnection.RTCConfiguration configuration) {
        // Under the singleton lock the factory check and the map put happen together. A second
        // connection with the same callId replaces the first in the map without closing it here.
        synchronized (WebRTCMediaProvider.getInstance()) {
            if (factory != null) {
                MediaConnection mediaConnection = new MediaConnection(callId, remoteVideoSink, this, executor, SWUrl, configuration);
                mediaConnections.put(callId, mediaConnection);

                return mediaConnection;

            }
            // With no factory nothing is created, and the caller gets null after this error log.
            Log.e(TAG, "Creating peer connection without initializing factory.");
        }

        return null;
    }

    /**
     * Создание пиринга
     *
     * @param callId         id звонка
     * @param remoteVideoSink  видео
     * @param configuration  конфигурация webrtc
     * @return mediaConnection
     */
    public MediaConnection createMediaConnection(String callId, SurfaceViewRenderer remoteVideoSink,
                                                 PeerConnection.RTCConfiguration configuration) {
        // Both short overloads pass null for the part they omit, so they share the factory check
        // and the null return.
        return createMediaConnection(callId, null, remoteVideoSink, configuration);
    }

    /**
     * Создание пиринга
     *
     * @param callId         id звонка
     * @param SWUrl          адрес сервера
     * @param configuration  конфигурация webrtc
     * @return mediaConnection
     */
    public MediaConnection createMediaConnection(String callId, String SWUrl,
                                                 PeerConnection.RTCConfiguration configuration) {
        return createMediaConnection(callId, SWUrl, null, configuration);
    }

    /**
     * Удаление пиринга
     *
     * @param callId id звонка
     */
    public synchronized void destroyMediaConnection(String callId) {
        // Removing first means a repeat call for the same id finds nothing and only rechecks the
        // count. When the last connection goes, the audio manager is closed but the field is kept,
        // so getAudioManager still returns the closed object.
        MediaConnection mediaConnection = mediaConnections.remove(callId);
        if (mediaConnection != null) {
            mediaConnection.close();
        }
        if (size() == 0 && audioManager != null) {
            audioManager.close();
        }
    }

    /**
     * Возвращает аудио менеджер
     *
     * @return WCSAudioManager
     */
    public WCSAudioManager getAudioManager() {
        return audioManager;
    }

    /**
     * Возращает фабрику
     *
     * @return factory
     */
    public PeerConnectionFactory getFactory() {
        return factory;
    }

    /**
     * Возвращает mediaConnection
     *
     * @return mediaConnection
     */
    public MediaConnection getMediaConnection(String id) {
        return mediaConnections.get(id);
    }

    /**
     * Инициализация провайдера
     *
     * @param context контекст приложения
     */
    public void init(Context context) {
        // The task is queued and runs later on the executor. The audio manager below is created at
        // once on the caller's thread from the system audio and sensor services.
        executor.execute(new TaskRunnable3(18, this, context));

        audioManager = WCSAudioManager.create((AudioManager) context.getSystemService(Context.AUDIO_SERVICE),
                (SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
    }

    /**
     * Поддерживается ли фонарик
     *
     * @return true, если поддерживается
     */
    public boolean isFlashlightSupport() {
        // Only a FlashlightCameraCapturer can report or drive a flashlight. A null or other
        // capturer gives false here, as it does in the on and off methods.
        if (currentVideoCapturer instanceof FlashlightCameraCapturer) {
            return ((FlashlightCameraCapturer) currentVideoCapturer).isFlashlightSupport();
        } else {
            return false;
        }
    }

    /**
     * Удаление локальных медиапотоков
     */
    public synchronized void releaseLocalMediaAccess(MediaConnectionOptions mediaConnectionOptions) {
        // dispose calls back into stopCapturer, which takes this same lock; that works because
        // Java monitors are reentrant.
        mediaConnectionOptions.dispose();

    }

    /**
     * Reset custom video capturer, default video capturer will be used
     */
    public void resetCustomVideoCapturer() {
        // Takes effect at the next createLocalMediaStreams; a capturer already running stays
        // current.
        customVideoCapturer = null;
    }

    /**
     * Set custom video capturer. If null, default video capturer will be used
     */
    public void setCustomVideoCapturer(VideoCapturer videoCapturer) {
        customVideoCapturer = videoCapturer;
    }

    public void setMediaProjection(MediaProjection mediaProjection){
        // The served audio device module takes no media projection (no playback capture), so
        // the projection is not used.
        Log.w(TAG, "Audio device module takes no media projection: " + mediaProjection);
    }

    /**
     * Set PeerConnectionFactory.Options
     */
    public void setPeerConnectionFactoryOptions(PeerConnectionFactory.Options options) {
        // Read only when createFactory builds a factory, so it must be set before the factory is
        // created.
        this.options = options;
    }

    /**
     * Количество peerconnections
     *
     * @return количество peerconnections
     */
    public int size() {
        return mediaConnections.size();
    }

    /**
     * Each step is caught separately, so dispose still runs if stopCapture throws. The capturer is
     * then cleared from whichever of the current and custom fields holds it, so later switch and
     * flashlight calls see no capturer.
     */
    public synchronized void stopCapturer(VideoCapturer capturer) {
        try {
            capturer.stopCapture();
        } catch (Throwable e) {
            Log.e(TAG, "Can not stop capture", e);
        }

        try {
            capturer.dispose();
        } catch (Throwable e) {
            Log.e(TAG, "Can not dispose capturer", e);
        }
        if (capturer.equals(currentVideoCapturer)) {
            currentVideoCapturer = null;
        }
        if (capturer.equals(customVideoCapturer)) {
            customVideoCapturer = null;
        }
    }

    /**
     * Переключение камеры
     */
    public synchronized void switchCamera(CameraSwitchHandler handler) {
        // Does nothing without a current capturer. The cast assumes a CameraVideoCapturer, so a
        // custom capturer of another type throws ClassCastException. The result arrives later
        // through the callback, which forwards to handler only when handler is not null.
        if (currentVideoCapturer != null) {
            CameraVideoCapturer cameraVideoCapturer = (CameraVideoCapturer) currentVideoCapturer;
            cameraVideoCapturer.switchCamera(new CameraVideoCapturer.CameraSwitchHandler() {
                @Override
                public void onCameraSwitchDone(boolean isFrontCam) {
                    if (handler != null) {
                        handler.onCameraSwitchDone(isFrontCam);
                    }
                }

                @Override
                public void onCameraSwitchError(String s) {
                    if (handler != null) {
                        handler.onCameraSwitchError(s);
                    }
                }
            });
        }
    }

    /**
     * Выключение фонарика
     *
     * @return результат выключения
     */
    public boolean turnOffFlashlight() {
        if (currentVideoCapturer instanceof FlashlightCameraCapturer) {
            return ((FlashlightCameraCapturer) currentVideoCapturer).turnOffFlashlight();
        } else {
            return false;
        }
    }

    /**
     * Включает фонарик
     *
     * @return true, если включен
     */
    public boolean turnOnFlashlight() {
        if (currentVideoCapturer instanceof FlashlightCameraCapturer) {
            return ((FlashlightCameraCapturer) currentVideoCapturer).turnOnFlashlight();
        } else {
            return false;
        }
    }

    /**
     * Переключение камеры
     */
    public synchronized void switchCamera(CameraSwitchHandler handler, String deviceName) {
        // Same as the one-argument form, but passes deviceName so the capturer switches to that
        // named camera.
        if (currentVideoCapturer != null) {
            CameraVideoCapturer cameraVideoCapturer = (CameraVideoCapturer) currentVideoCapturer;
            cameraVideoCapturer.switchCamera(new CameraVideoCapturer.CameraSwitchHandler() {
                @Override
                public void onCameraSwitchDone(boolean isFrontCam) {
                    if (handler != null) {
                        handler.onCameraSwitchDone(isFrontCam);
                    }
                }

                @Override
                public void onCameraSwitchError(String s) {
                    if (handler != null) {
                        handler.onCameraSwitchError(s);
                    }
                }
            }, deviceName);
        }
    }
}
