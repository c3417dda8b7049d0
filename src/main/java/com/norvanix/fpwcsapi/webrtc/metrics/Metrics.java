/*
 * One sampled row of metric values, keyed by header name. The TreeMap keeps keys sorted, so the
 * value order in toString matches the key order that MetricsProcessor sends as headers;
 * Deduplicator relies on the same order.
 */
package com.norvanix.fpwcsapi.webrtc.metrics;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

/**
 * Collection of predefined metrics.
 */
@JsonSerialize(using = WebRTCMetricsBatchSerializer.class)
public class Metrics {

    private final TreeMap<String, String> members = new TreeMap<String, String>();
    private String mediaSessionId;

    public void addMetric(String key, Object value) {
        // Values are stored as text, so a null value becomes "null".
        members.put(key, String.valueOf(value));
    }

    public String getMediaSessionId() {
        return mediaSessionId;
    }

    public TreeMap<String, String> getMembers() {
        return members;
    }

    public List<String> getOrderedValue() {
        return Collections.unmodifiableList(new ArrayList<>(members.values()));
    }

    public void setMediaSessionId(String mediaSessionId) {
        this.mediaSessionId = mediaSessionId;
    }

    @Override
    public String toString(){
        // Values are joined with ";" in key order, for example "1;5;7".
        return String.join(";", getOrderedValue());
    }
}
