/*
 * Drives one stream through its life. The constructor picks a random media session id and records
 * from the constraints whether audio and video exist. publish or play builds a media connection
 * under that id and sends the offer, and Session hands back the remote SDP and the status events
 * by the same id. Running streams start a metrics processor when the server's description asks for
 * collection. release, reached from stop, failure or an ending status, frees the media and
 * unregisters the stream.
 */
package com.norvanix.fpwcsapi.session;

import android.util.Log;

import com.norvanix.fpwcsapi.bean.StreamStatus;
import com.norvanix.fpwcsapi.bean.WebRTCMetricsServerDescription;
import com.norvanix.fpwcsapi.handler.CameraSwitchHandler;
import com.norvanix.fpwcsapi.webrtc.MediaConnection;
import com.norvanix.fpwcsapi.webrtc.MediaConnectionOptions;
import com.norvanix.fpwcsapi.webrtc.WebRTCMediaProvider;
import com.norvanix.fpwcsapi.webrtc.metrics.IMetricsDelivery;
import com.norvanix.fpwcsapi.webrtc.metrics.MetricsProcessor;
import com.norvanix.fpwcsapi.ws.APIMethods;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.webrtc.MediaStreamTrack;
import org.webrtc.RTCStatsReport;
import org.webrtc.SurfaceViewRenderer;

/**
 * A named stream of a session, either published from this device's camera and microphone or
 * played from the server. Its id is the media session id the server reports it under.
 */
public class Stream {
    private static final String TAG = "Stream";

    private final Session session;
    private final StreamOptions options;
    private final StreamObject streamObject;
    private final List<StreamStatusEvent> listeners = new CopyOnWriteArrayList<>();
    private MediaConnection mediaConnection;
    private MetricsProcessor metricsProcessor;

    Stream(Session session, StreamOptions options) {
        this.session = session;
        this.options = options;
        this.streamObject = new StreamObject(options.getName());
        // The random id is what Session's maps and the server's events use to find this stream.
        streamObject.setMediaSessionId(UUID.randomUUID().toString());
        streamObject.setRecord(options.isRecord());
        streamObject.setCustom(options.getCustom());
        // Audio or video counts as present when its constraints are non-null; play uses these
        // flags to choose what to receive.
        streamObject.setHasAudio(options.getConstraints().getAudioConstraints() != null);
        streamObject.setHasVideo(options.getConstraints().getVideoConstraints() != null);
    }

    public void on(StreamStatusEvent streamStatusEvent) {
        listeners.add(streamStatusEvent);
    }

    /** Sends the device's camera and microphone under this stream's name. */
    public void publish() {
        streamObject.setPublished(true);
        WebRTCMediaProvider provider = WebRTCMediaProvider.getInstance();
        SurfaceViewRenderer renderer = initRenderer();
        // The current mute flags are passed in, so muting before publish is kept: setMuted stores
        // the flag even when there is no connection.
        MediaConnectionOptions localMedia = provider.createLocalMediaStreams(options.getConstraints(),
                streamObject.isAudioMuted(), streamObject.isVideoMuted(), session.getContext(), renderer);
        start(APIMethods.PUBLISH_STREAM, null, localMedia);
    }

    /** Receives the stream of this name from the server into the renderer. */
    public void play() {
        streamObject.setPublished(false);
        MediaConnectionOptions remoteOnly = new MediaConnectionOptions();
        remoteOnly.setReceiveAudio(streamObject.isHasAudio());
        remoteOnly.setReceiveVideo(streamObject.isHasVideo());
        // For playing, the renderer is the remote sink and no local media is captured; for
        // publishing, it goes to the local streams and the remote sink is null.
        start(APIMethods.PLAY_STREAM, initRenderer(), remoteOnly);
    }

    private void start(final String method, SurfaceViewRenderer remoteSink, MediaConnectionOptions media) {
        mediaConnection = WebRTCMediaProvider.getInstance().createMediaConnection(getId(),
                session.getOptions().getUrlWsServer(), remoteSink, session.getOptions().getMediaOptions());
        // The options are disposed and the stream fails at once, before any request reaches the
        // server.
        if (mediaConnection == null) {
            media.dispose();
            fail("Media engine is not initialized");
            return;
        }
        // PENDING is only stored, not announced; listeners first hear from the server's status
        // event or from fail.
        streamObject.setStatus(StreamStatus.PENDING);
        mediaConnection.createOffer(media, new MediaConnection.SdpCallback() {
            @Override
            public void onSdp(String sdp) {
                streamObject.setSdp(sdp);
                session.send(method, streamObject);
            }

            @Override
            public void onFailure(String error) {
                fail(error);
            }
        });
    }

    private SurfaceViewRenderer initRenderer() {
        SurfaceViewRenderer renderer = options.getRenderer();
        // Renderers are initialised only when the session auto-initialises them, and release uses
        // the same condition.
        if (renderer != null && session.getOptions().isAutoInitRenderers()) {
            renderer.init(session.getOptions().getSharedContext(), null);
        }
        return renderer;
    }

    /** Ends publishing or playing and releases the media. */
    public void stop() {
        // A stream that was never started, or was already released, sends nothing.
        if (mediaConnection == null) {
            return;
        }
        session.send(streamObject.isPublished() ? APIMethods.UN_PUBLISH_STREAM : APIMethods.STOP_STREAM, streamObject);
        // Released at once, without waiting for the server's STOPPED or UNPUBLISHED event; because
        // the stream has left the session's map, that event is not routed here and listeners are
        // not told.
        release();
    }

    void release() {
        if (metricsProcessor != null) {
            metricsProcessor.shutdown();
            metricsProcessor = null;
        }
        if (mediaConnection != null) {
            WebRTCMediaProvider.getInstance().destroyMediaConnection(getId());
            mediaConnection = null;
        }
        if (options.getRenderer() != null && session.getOptions().isAutoInitRenderers()) {
            options.getRenderer().release();
        }
        // After this, Session stops routing SDP and status events to the stream; on a second call
        // the metrics and connection steps are skipped.
        session.removeStream(this);
    }

    void setRemoteSdp(String sdp) {
        if (mediaConnection != null) {
            mediaConnection.setRemoteSdp(sdp);
        }
    }

    /** A status event from the server: stores it and tells the listeners. */
    void onStatus(StreamObject update) {
        logStatus(update);
        streamObject.setStatus(update.getStatus());
        streamObject.setInfo(update.getInfo());
        // Metrics can start here if the description arrived before the stream was running;
        // onMetricsDescription needs the connection, which is still held at this point.
        if (update.getStatus() == StreamStatus.PUBLISHING || update.getStatus() == StreamStatus.PLAYING) {
            onMetricsDescription(session.getMetricsServerDescription());
        }
        // An ended stream is released before the listeners hear of it.
        if (update.getStatus() == StreamStatus.FAILED || update.getStatus() == StreamStatus.STOPPED
                || update.getStatus() == StreamStatus.UNPUBLISHED) {
            release();
        }
        // notifyStatus reads the stored status, so listeners see the new value even after release.
        notifyStatus(this);
    }

    /** Starts metrics of a running stream when the server asks for them, and stops them when it says off. */
    void onMetricsDescription(WebRTCMetricsServerDescription description) {
        // A description that arrives before publish or play is ignored here and is applied later
        // from onStatus.
        if (description == null || mediaConnection == null) {
            return;
        }
        if (metricsProcessor != null) {
            // An existing processor takes every later on or off; a new one is built only for on,
            // so an off with no processor does nothing.
            metricsProcessor.onCollect(description.getCollect());
        } else if (description.getCollect() == WebRTCMetricsServerDescription.Collect.on) {
            metricsProcessor = new MetricsProcessor(getId(), description);
            metricsProcessor.setDelivery(IMetricsDelivery.create(session, getId()));
            metricsProcessor.start();
        }
    }

    private void fail(String info) {
        streamObject.setStatus(StreamStatus.FAILED);
        streamObject.setInfo(info);
        release();
        notifyStatus(this);
    }

    public static void logStatus(StreamObject streamObject) {
        // Info is appended only when present, e.g. "Stream cam (id): FAILED Media engine is not
        // initialized".
        Log.d(TAG, "Stream " + streamObject.getName() + " (" + streamObject.getMediaSessionId() + "): "
                + streamObject.getStatus() + (streamObject.getInfo() != null ? " " + streamObject.getInfo() : ""));
    }

    public static void notifyStatus(Stream stream) {
        for (StreamStatusEvent listener : stream.listeners) {
            listener.onStreamStatus(stream, stream.getStatus());
        }
    }

    public static void deliverStats(Stream stream, StreamStatsCallback callback, RTCStatsReport report) {
        callback.onStatsDelivered(stream, report);
    }

    public void getStats(final StreamStatsCallback callback) {
        if (mediaConnection != null) {
            // Without a connection the callback is never invoked.
            mediaConnection.getStats(report -> deliverStats(this, callback, report));
        }
    }

    public void muteAudio() {
        setMuted(MediaStreamTrack.AUDIO_TRACK_KIND, true);
    }

    public void unmuteAudio() {
        setMuted(MediaStreamTrack.AUDIO_TRACK_KIND, false);
    }

    public void muteVideo() {
        setMuted(MediaStreamTrack.VIDEO_TRACK_KIND, true);
    }

    public void unmuteVideo() {
        setMuted(MediaStreamTrack.VIDEO_TRACK_KIND, false);
    }

    /** Mutes the sent tracks of a published stream, or the received ones of a played stream, and tells the server. */
    private void setMuted(String kind, boolean muted) {
        // Any kind other than audio is treated as video.
        boolean audio = MediaStreamTrack.AUDIO_TRACK_KIND.equals(kind);
        if (audio) {
            streamObject.setAudioMuted(muted);
        } else {
            streamObject.setVideoMuted(muted);
        }
        // Without a connection only the flags change, and no track or server event is touched.
        if (mediaConnection == null) {
            return;
        }
        mediaConnection.setTracksEnabled(kind, !muted);
        if (streamObject.isPublished()) {
            Map<String, Object> event = new HashMap<>();
            // For example, muteVideo on a published stream sends type "videoMuted", and
            // unmuteAudio sends "audioUnmuted"; a played stream changes only its received tracks.
            event.put("type", (audio ? "audio" : "video") + (muted ? "Muted" : "Unmuted"));
            event.put("mediaSessionId", getId());
            event.put("streamName", getName());
            session.send(APIMethods.SEND_STREAM_EVENT, event);
        }
    }

    public void switchCamera(CameraSwitchHandler handler, String deviceName) {
        // Goes to the shared provider by device name, not to this stream's connection, and the
        // handler receives the outcome.
        WebRTCMediaProvider.getInstance().switchCamera(handler, deviceName);
    }

    public String getId() {
        return streamObject.getMediaSessionId();
    }

    public String getInfo() {
        return streamObject.getInfo();
    }

    public String getName() {
        return streamObject.getName();
    }

    public StreamStatus getStatus() {
        return streamObject.getStatus();
    }

    public boolean isAudioMuted() {
        return streamObject.isAudioMuted();
    }
}
