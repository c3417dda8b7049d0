package com.norvanix.fpwcsapi.session;

import org.webrtc.RTCStatsReport;

/**
 * Receives the WebRTC statistics of a stream.
 */
public interface StreamStatsCallback {
    void onStatsDelivered(Stream stream, RTCStatsReport report);
}
