/*
 * Holds the fixed method-name strings, such as the call, media-stream and WebRTC-metrics names, as
 * constants so callers share one spelling of each.
 */
package com.norvanix.fpwcsapi.ws;

public class APIMethods {
    public static final String CALL = "call";
    public static final String ANSWER = "answer";
    public static final String HOLD = "hold";
    public static final String UNHOLD = "unhold";
    public static final String SEND_DTMF = "sendDtmf";
    public static final String HANGUP = "hangup";
    /**
     * The value differs from the constant's name and, unlike the other values, starts with a
     * capital letter, so anything matching on it must use this exact string.
     */
    public static final String SEND_DATA = "OnDataEvent";
    public static final String SEND_STREAM_EVENT = "sendStreamEvent";
    public static final String PLAY_STREAM = "playStream";
    public static final String PUBLISH_STREAM = "publishStream";
    public static final String UN_PUBLISH_STREAM = "unPublishStream";
    public static final String AVAILABLE_STREAM = "availableStream";
    public static final String STOP_STREAM = "stopStream";
    public static final String WEBRTC_METRICS_CLIENT_DESCRIPTION = "webRTCMetricsClientDescription";
    public static final String WEBRTC_METRICS_BATCH = "webRTCMetricsBatch";
}
