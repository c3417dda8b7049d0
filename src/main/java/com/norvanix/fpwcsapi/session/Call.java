/*
 * Tracks one outgoing call. The constructor gives it a random call id and copies the options'
 * custom fields. call() builds a media connection under that id and sends the offer, and Session
 * routes the remote SDP and the status events back by the same id. Ending statuses release the
 * media connection and unregister the call from the session before listeners are told.
 */
package com.norvanix.fpwcsapi.session;

import com.norvanix.fpwcsapi.bean.CallStatus;
import com.norvanix.fpwcsapi.webrtc.MediaConnection;
import com.norvanix.fpwcsapi.webrtc.MediaConnectionOptions;
import com.norvanix.fpwcsapi.webrtc.WebRTCMediaProvider;
import com.norvanix.fpwcsapi.ws.APIMethods;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An outgoing call of a session to a callee. call() offers the local media with the "call"
 * request; the server answers with the remote SDP and status events (RING, ESTABLISHED, FINISH,
 * FAILED, ...), which reach the listeners.
 */
public class Call {
    private final Session session;
    private final CallOptions options;
    private final CallObject callObject;
    private final List<CallStatusEvent> listeners = new CopyOnWriteArrayList<>();
    private MediaConnection mediaConnection;

    Call(Session session, CallOptions options) {
        this.session = session;
        this.options = options;
        this.callObject = new CallObject(options);
        callObject.setCallId(UUID.randomUUID().toString());
        callObject.setCustom(options.getCustom());
        // A call created before the session has a connection gets no caller here.
        if (session.getConnection() != null) {
            callObject.setCaller(session.getConnection().getSessionId());
        }
    }

    public void on(CallStatusEvent callStatusEvent) {
        listeners.add(callStatusEvent);
    }

    public void call() {
        WebRTCMediaProvider provider = WebRTCMediaProvider.getInstance();
        // The connection is registered with the provider under the call id, which release later
        // uses to destroy it.
        mediaConnection = provider.createMediaConnection(getCallId(), session.getOptions().getUrlWsServer(),
                options.getRemoteRenderer(), session.getOptions().getMediaOptions());
        // With no connection the call reports FAILED and is released before any request is sent.
        if (mediaConnection == null) {
            setStatus(CallStatus.FAILED);
            release();
            return;
        }
        MediaConnectionOptions localMedia = provider.createLocalMediaStreams(options.getConstraints(), false, false,
                session.getContext(), options.getLocalRenderer());
        // Listeners hear TRYING before the offer exists; the "call" request is sent only once
        // onSdp delivers the local SDP.
        setStatus(CallStatus.TRYING);
        mediaConnection.createOffer(localMedia, new MediaConnection.SdpCallback() {
            @Override
            public void onSdp(String sdp) {
                callObject.setSdp(sdp);
                session.send(APIMethods.CALL, callObject);
            }

            @Override
            public void onFailure(String error) {
                setStatus(CallStatus.FAILED);
                release();
            }
        });
    }

    /** Asks the server to end the call; the media is released when it reports FINISH. */
    public void hangup() {
        session.send(APIMethods.HANGUP, callObject);
    }

    void setRemoteSdp(String sdp) {
        if (mediaConnection != null) {
            mediaConnection.setRemoteSdp(sdp);
        }
    }

    void onStatus(CallObject update) {
        callObject.setStatus(update.getStatus());
        callObject.setSipStatus(update.getSipStatus());
        // valueOf needs the exact constant name: an unknown string throws IllegalArgumentException
        // and a null one NullPointerException, after the status fields have already been copied.
        CallStatus next = CallStatus.valueOf(update.getStatus());
        // An ended call is released before the listeners hear of it.
        if (next == CallStatus.FINISH || next == CallStatus.FAILED || next == CallStatus.BUSY) {
            release();
        }
        setStatus(next);
    }

    private void setStatus(CallStatus status) {
        for (CallStatusEvent listener : listeners) {
            listener.onCallStatus(this, status);
        }
    }

    /**
     * Can run more than once, because the media is destroyed only while it is held and removal
     * from the session's map does nothing the second time. Afterwards Session no longer routes SDP
     * or status events for this id.
     */
    void release() {
        if (mediaConnection != null) {
            WebRTCMediaProvider.getInstance().destroyMediaConnection(getCallId());
            mediaConnection = null;
        }
        session.removeCall(this);
    }

    public String getCallId() {
        return callObject.getCallId();
    }

}
