package com.norvanix.fpwcsapi.webrtc;

import android.util.Log;

import com.norvanix.fpwcsapi.util.LooperExecutor;

import java.util.ArrayList;
import java.util.Collections;

import org.webrtc.AudioTrack;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.RTCStatsCollectorCallback;
import org.webrtc.RtpReceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

/**
 * One peer connection to the media server, for a published or played stream or a call, under the
 * id the server knows it by. The local side offers; the server's answer comes back through
 * {@link #setRemoteSdp}.
 */
public class MediaConnection implements PeerConnection.Observer {
    private static final String TAG = "MediaConnection";

    /** Told of the local offer once it is set, or of why it could not be made. */
    public interface SdpCallback {
        void onSdp(String sdp);

        void onFailure(String error);
    }

    private final String id;
    private final SurfaceViewRenderer remoteVideoSink;
    private final WebRTCMediaProvider provider;
    private final PeerConnection.RTCConfiguration configuration;
    private PeerConnection peerConnection;
    private MediaConnectionOptions localMedia = new MediaConnectionOptions();

    public MediaConnection(String id, SurfaceViewRenderer remoteVideoSink, WebRTCMediaProvider provider,
                           LooperExecutor executor, String swUrl, PeerConnection.RTCConfiguration configuration) {
        this.id = id;
        this.remoteVideoSink = remoteVideoSink;
        this.provider = provider;
        // Without settings the connection uses no ICE servers: the server's own candidates come in
        // its SDP.
        this.configuration = configuration != null ? configuration
                : new PeerConnection.RTCConfiguration(new ArrayList<>());
        if (provider.getAudioManager() != null) {
            provider.getAudioManager().init();
        }
    }

    /**
     * Builds the peer connection with the given local media and makes an offer. Audio and video
     * are asked for from the server as the options allow.
     */
    public void createOffer(MediaConnectionOptions localMedia, final SdpCallback callback) {
        this.localMedia = localMedia;
        localMedia.setRemoteVideoSink(remoteVideoSink);
        peerConnection = provider.getFactory().createPeerConnection(configuration, this);
        if (peerConnection == null) {
            callback.onFailure("Can not create peer connection");
            return;
        }
        for (MediaStream stream : localMedia.getLocalStreams()) {
            for (AudioTrack track : stream.audioTracks) {
                peerConnection.addTrack(track, Collections.singletonList(stream.getId()));
            }
            for (VideoTrack track : stream.videoTracks) {
                peerConnection.addTrack(track, Collections.singletonList(stream.getId()));
            }
        }
        MediaConstraints constraints = new MediaConstraints();
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio",
                String.valueOf(localMedia.isReceiveAudio())));
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo",
                String.valueOf(localMedia.isReceiveVideo())));
        final PeerConnection connection = peerConnection;
        connection.createOffer(new SdpAdapter(callback) {
            @Override
            public void onCreateSuccess(final SessionDescription offer) {
                connection.setLocalDescription(new SdpAdapter(callback) {
                    @Override
                    public void onSetSuccess() {
                        callback.onSdp(offer.description);
                    }
                }, offer);
            }
        }, constraints);
    }

    /** Sets the server's answer to our offer. */
    public void setRemoteSdp(String sdp) {
        if (peerConnection == null) {
            Log.e(TAG, "No peer connection for " + id);
            return;
        }
        peerConnection.setRemoteDescription(new SdpAdapter(null),
                new SessionDescription(SessionDescription.Type.ANSWER, sdp));
    }

    /** Enables or disables this connection's tracks of one kind: the local ones when it sends, else the remote ones. */
    public void setTracksEnabled(String kind, boolean enabled) {
        boolean local = false;
        for (MediaStream stream : localMedia.getLocalStreams()) {
            for (AudioTrack track : stream.audioTracks) {
                if (MediaStreamTrack.AUDIO_TRACK_KIND.equals(kind)) {
                    track.setEnabled(enabled);
                    local = true;
                }
            }
            for (VideoTrack track : stream.videoTracks) {
                if (MediaStreamTrack.VIDEO_TRACK_KIND.equals(kind)) {
                    track.setEnabled(enabled);
                    local = true;
                }
            }
        }
        if (!local && peerConnection != null) {
            for (RtpReceiver receiver : peerConnection.getReceivers()) {
                MediaStreamTrack track = receiver.track();
                if (track != null && kind.equals(track.kind())) {
                    track.setEnabled(enabled);
                }
            }
        }
    }

    public void getStats(RTCStatsCollectorCallback callback) {
        if (peerConnection != null) {
            peerConnection.getStats(callback);
        }
    }

    /** Closes the peer connection and releases the local media it sent. */
    public void close() {
        if (peerConnection != null) {
            peerConnection.dispose();
            peerConnection = null;
        }
        provider.releaseLocalMediaAccess(localMedia);
    }

    public String getId() {
        return id;
    }

    @Override
    public void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
        // Remote video goes to the remote renderer; remote audio is muted through the audio manager.
        MediaStreamTrack track = receiver.track();
        if (track instanceof VideoTrack && remoteVideoSink != null) {
            ((VideoTrack) track).addSink(remoteVideoSink);
        } else if (track instanceof AudioTrack && provider.getAudioManager() != null) {
            provider.getAudioManager().setAudioTrack((AudioTrack) track);
        }
    }

    @Override
    public void onSignalingChange(PeerConnection.SignalingState signalingState) {
        Log.d(TAG, id + " signaling state: " + signalingState);
    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
        Log.d(TAG, id + " ICE connection state: " + iceConnectionState);
    }

    @Override
    public void onIceConnectionReceivingChange(boolean receiving) {
    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
    }

    @Override
    public void onIceCandidate(IceCandidate iceCandidate) {
    }

    @Override
    public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
    }

    @Override
    public void onAddStream(MediaStream mediaStream) {
    }

    @Override
    public void onRemoveStream(MediaStream mediaStream) {
    }

    @Override
    public void onDataChannel(DataChannel dataChannel) {
    }

    @Override
    public void onRenegotiationNeeded() {
    }

    /** Reports failures to the callback; successes do nothing unless overridden. */
    private static class SdpAdapter implements SdpObserver {
        private final SdpCallback callback;

        SdpAdapter(SdpCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onCreateSuccess(SessionDescription sessionDescription) {
        }

        @Override
        public void onSetSuccess() {
        }

        @Override
        public void onCreateFailure(String error) {
            Log.e(TAG, "SDP create failure: " + error);
            if (callback != null) callback.onFailure(error);
        }

        @Override
        public void onSetFailure(String error) {
            Log.e(TAG, "SDP set failure: " + error);
            if (callback != null) callback.onFailure(error);
        }
    }
}
