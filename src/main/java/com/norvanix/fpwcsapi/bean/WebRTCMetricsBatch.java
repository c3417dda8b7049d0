/*
 * Gathers the metrics samples of one media session in the order they are added, together with the
 * session id and a compression setting. The serializer named on the class decides how Jackson
 * writes the batch.
 */
package com.norvanix.fpwcsapi.bean;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.norvanix.fpwcsapi.webrtc.metrics.Metrics;
import com.norvanix.fpwcsapi.webrtc.metrics.WebRTCMetricsBatchSerializer;

import java.util.ArrayList;
import java.util.List;

/**
 * Samples of one media session sent together to the metrics server.
 */
@JsonSerialize(using = WebRTCMetricsBatchSerializer.class)
public class WebRTCMetricsBatch {
    /**
     * Created once and never replaced; getMetrics hands out this same list, so changes made
     * through it alter the batch.
     */
    private final List<Metrics> metrics = new ArrayList<>();
    private String mediaSessionId;
    private CompressionType compression;

    public void addMetrics(Metrics sample) {
        metrics.add(sample);
    }

    public CompressionType getCompression() {
        return compression;
    }

    public String getMediaSessionId() {
        return mediaSessionId;
    }

    public List<Metrics> getMetrics() {
        return metrics;
    }

    public void setCompression(CompressionType compression) {
        this.compression = compression;
    }

    public void setMediaSessionId(String mediaSessionId) {
        this.mediaSessionId = mediaSessionId;
    }
}
