/*
 * Builds a dot-separated metric key and skips null or empty parts; for example, type
 * "inbound-rtp", an empty id and name "bytesReceived" give "inbound-rtp.bytesReceived".
 */
package com.norvanix.fpwcsapi.webrtc.metrics;

import java.util.LinkedList;
import java.util.List;

/**
 * Class for constructing metrics headers.
 */
public class MetricHeaderBuilder {
    private final List<String> parts = new LinkedList<>();
    public static MetricHeaderBuilder builder(){
        return new MetricHeaderBuilder();
    }
    public MetricHeaderBuilder add(String part){
        if (part != null && !part.isEmpty()) parts.add(part);
        return this;
    }
    public String build(){
        return String.join(".", parts);
    }
}
