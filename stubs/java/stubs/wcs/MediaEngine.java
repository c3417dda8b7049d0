/*
 * Stand-in for WebRTC's native media engine (libjingle_peerconnection_so), which does not load on
 * this JVM. Robolectric shadows for the native methods of org.webrtc that the session client
 * reaches: the factory hands out handles for streams, sources, tracks and peer connections, a peer
 * connection offers one SDP media section per added track (or per kind it asks to receive) and
 * accepts any description. No media is captured, encoded or sent.
 *
 * Use on a test class: @Config(instrumentedPackages = "org.webrtc", shadows = {
 *   MediaEngine.Factory.class, MediaEngine.Stream.class, MediaEngine.Track.class,
 *   MediaEngine.Sender.class, MediaEngine.Connection.class })
 * (instrumenting org.webrtc turns every other native method into a no-op.)
 */
package stubs.wcs;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RTCStats;
import org.webrtc.RTCStatsCollectorCallback;
import org.webrtc.RTCStatsReport;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpSender;
import org.webrtc.RtpTransceiver;
import org.webrtc.SSLCertificateVerifier;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.VideoDecoderFactory;
import org.webrtc.VideoEncoderFactory;

/**
 * Robolectric shadows that back WebRTC's native calls with counter-issued handles kept in static
 * maps shared by all peer connections, so a track's id, kind and enabled flag are read back from
 * what the factory recorded. Nothing is captured, encoded or sent.
 */
public final class MediaEngine {
    private static final AtomicLong nextHandle = new AtomicLong(1);
    /** What each handle stands for: "stream", "source", "audio", "video", "sender", "pc". */
    private static final Map<Long, String> kinds = new ConcurrentHashMap<>();
    private static final Map<Long, String> ids = new ConcurrentHashMap<>();
    private static final Map<Long, Boolean> enabled = new ConcurrentHashMap<>();
    /** Track of each sender. */
    private static final Map<Long, Long> senderTracks = new ConcurrentHashMap<>();

    private MediaEngine() {
    }

    static long handle(String kind, String id) {
        long handle = nextHandle.getAndIncrement();
        kinds.put(handle, kind);
        if (id != null) ids.put(handle, id);
        enabled.put(handle, true);
        return handle;
    }

    @Implements(value = PeerConnectionFactory.class, isInAndroidSdk = false)
    public static class Factory {
        @Implementation
        protected static PeerConnectionFactory nativeCreatePeerConnectionFactory(Context context, PeerConnectionFactory.Options options,
                long audioDeviceModule, long audioEncoderFactory, long audioDecoderFactory, VideoEncoderFactory encoderFactory,
                VideoDecoderFactory decoderFactory, long audioProcessing, long fecControllerFactory, long networkControllerFactory,
                long networkStatePredictorFactory, long neteqFactory) {
            return ReflectionHelpers.callConstructor(PeerConnectionFactory.class,
                    ReflectionHelpers.ClassParameter.from(long.class, handle("factory", null)));
        }

        @Implementation
        protected static long nativeCreatePeerConnection(long factory, PeerConnection.RTCConfiguration configuration,
                MediaConstraints constraints, long observer, SSLCertificateVerifier verifier) {
            return handle("pc", null);
        }

        @Implementation
        protected static long nativeCreateLocalMediaStream(long factory, String label) {
            return handle("stream", label);
        }

        @Implementation
        protected static long nativeCreateAudioSource(long factory, MediaConstraints constraints) {
            return handle("source", null);
        }

        @Implementation
        protected static long nativeCreateVideoSource(long factory, boolean isScreencast, boolean alignTimestamps) {
            return handle("source", null);
        }

        @Implementation
        protected static long nativeCreateAudioTrack(long factory, String id, long source) {
            return handle(MediaStreamTrack.AUDIO_TRACK_KIND, id);
        }

        @Implementation
        protected static long nativeCreateVideoTrack(long factory, String id, long source) {
            return handle(MediaStreamTrack.VIDEO_TRACK_KIND, id);
        }
    }

    @Implements(value = org.webrtc.MediaStream.class, isInAndroidSdk = false)
    public static class Stream {
        @Implementation
        protected static boolean nativeAddAudioTrackToNativeStream(long stream, long track) {
            return true;
        }

        @Implementation
        protected static boolean nativeAddVideoTrackToNativeStream(long stream, long track) {
            return true;
        }

        @Implementation
        protected static boolean nativeRemoveAudioTrack(long stream, long track) {
            return true;
        }

        @Implementation
        protected static boolean nativeRemoveVideoTrack(long stream, long track) {
            return true;
        }

        @Implementation
        protected static String nativeGetId(long stream) {
            return ids.get(stream);
        }
    }

    @Implements(value = MediaStreamTrack.class, isInAndroidSdk = false)
    public static class Track {
        @Implementation
        protected static String nativeGetId(long track) {
            return ids.get(track);
        }

        @Implementation
        protected static String nativeGetKind(long track) {
            return kinds.get(track);
        }

        @Implementation
        protected static boolean nativeGetEnabled(long track) {
            return enabled.getOrDefault(track, false);
        }

        @Implementation
        protected static boolean nativeSetEnabled(long track, boolean on) {
            enabled.put(track, on);
            return true;
        }

        @Implementation
        protected static MediaStreamTrack.State nativeGetState(long track) {
            // Every track reports LIVE in this stub, whereas the WebRTC library reports a track's
            // actual state, such as ENDED.
            return MediaStreamTrack.State.LIVE;
        }
    }

    @Implements(value = RtpSender.class, isInAndroidSdk = false)
    public static class Sender {
        @Implementation
        protected static long nativeGetTrack(long sender) {
            return senderTracks.getOrDefault(sender, 0L);
        }

        @Implementation
        protected static String nativeGetMediaType(long sender) {
            return kinds.get(senderTracks.getOrDefault(sender, 0L));
        }

        @Implementation
        protected static String nativeGetId(long sender) {
            return ids.get(sender);
        }
    }

    /** Per peer connection: the kinds of its sent tracks and its descriptions. */
    @Implements(value = PeerConnection.class, isInAndroidSdk = false)
    public static class Connection {
        private final List<String> sentKinds = new ArrayList<>();
        private final List<Long> senders = new ArrayList<>();
        private SessionDescription local;
        private SessionDescription remote;

        @Implementation
        protected static long nativeCreatePeerConnectionObserver(PeerConnection.Observer observer) {
            return handle("observer", null);
        }

        @Implementation
        protected RtpSender nativeAddTrack(long track, List<String> streamIds) {
            long sender = handle("sender", ids.get(track));
            senderTracks.put(sender, track);
            sentKinds.add(kinds.get(track));
            senders.add(sender);
            return new RtpSender(sender);
        }

        @Implementation
        protected void nativeCreateOffer(SdpObserver observer, MediaConstraints constraints) {
            List<String> sections = new ArrayList<>();
            for (String kind : sentKinds) sections.add(kind + " sendrecv");
            if (!sentKinds.contains("audio") && wants(constraints, "OfferToReceiveAudio")) sections.add("audio recvonly");
            if (!sentKinds.contains("video") && wants(constraints, "OfferToReceiveVideo")) sections.add("video recvonly");
            StringBuilder sdp = new StringBuilder("v=0\r\no=- " + nextHandle.get() + " 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
            int mid = 0;
            for (String section : sections) {
                String[] parts = section.split(" ");
                String codec = parts[0].equals("audio") ? "111 opus/48000/2" : "96 VP8/90000";
                sdp.append("m=").append(parts[0]).append(" 9 UDP/TLS/RTP/SAVPF ").append(codec.split(" ")[0]).append("\r\n")
                        .append("c=IN IP4 0.0.0.0\r\n")
                        .append("a=mid:").append(mid++).append("\r\n")
                        .append("a=setup:actpass\r\n")
                        .append("a=").append(parts[1]).append("\r\n")
                        .append("a=rtpmap:").append(codec).append("\r\n");
            }
            observer.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp.toString()));
        }

        private static boolean wants(MediaConstraints constraints, String key) {
            for (MediaConstraints.KeyValuePair pair : constraints.mandatory) {
                if (pair.getKey().equals(key)) return Boolean.parseBoolean(pair.getValue());
            }
            return false;
        }

        @Implementation
        protected void nativeSetLocalDescription(SdpObserver observer, SessionDescription description) {
            // Any description is accepted here without being parsed or checked, unlike WebRTC,
            // which validates it and can report failure.
            local = description;
            observer.onSetSuccess();
        }

        @Implementation
        protected void nativeSetRemoteDescription(SdpObserver observer, SessionDescription description) {
            // A remote description is refused in this stub until a local one is set, whereas
            // WebRTC accepts a remote offer first, as an answerer does.
            if (local == null || description.description == null || !description.description.startsWith("v=0")) {
                observer.onSetFailure("Invalid remote description");
                return;
            }
            remote = description;
            observer.onSetSuccess();
        }

        @Implementation
        protected SessionDescription nativeGetLocalDescription() {
            return local;
        }

        @Implementation
        protected SessionDescription nativeGetRemoteDescription() {
            return remote;
        }

        @Implementation
        protected List<RtpSender> nativeGetSenders() {
            List<RtpSender> list = new ArrayList<>();
            for (long sender : senders) list.add(new RtpSender(sender));
            return list;
        }

        @Implementation
        protected List<RtpReceiver> nativeGetReceivers() {
            // Receivers and transceivers always come back empty in this stub, whereas WebRTC lists
            // those of the connection.
            return Collections.emptyList();
        }

        @Implementation
        protected List<RtpTransceiver> nativeGetTransceivers() {
            return Collections.emptyList();
        }

        @Implementation
        protected void nativeNewGetStats(RTCStatsCollectorCallback callback) {
            Map<String, RTCStats> stats = new HashMap<>();
            long now = System.currentTimeMillis() * 1000;
            int index = 0;
            for (String kind : sentKinds) {
                Map<String, Object> members = new HashMap<>();
                members.put("kind", kind);
                // Outbound statistics always report zero packets sent in this stub.
                members.put("packetsSent", 0L);
                String id = "OT" + index++;
                stats.put(id, new RTCStats(now, "outbound-rtp", id, members));
            }
            callback.onStatsDelivered(new RTCStatsReport(now, stats));
        }
    }
}
