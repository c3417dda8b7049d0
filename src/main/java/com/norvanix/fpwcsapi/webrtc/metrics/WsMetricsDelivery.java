/*
 * Sends metrics over the existing session connection instead of HTTP, using the same message names
 * as the HTTP paths: webRTCMetricsBatch for batches, and webRTCMetricsClientDescription for
 * descriptions carrying the media session id, the comma-joined headers and the compression type.
 * IMetricsDelivery.create picks this class when no ingest point is set.
 */
package com.norvanix.fpwcsapi.webrtc.metrics;

import com.norvanix.fpwcsapi.bean.CompressionType;
import com.norvanix.fpwcsapi.bean.WebRTCMetricsBatch;
import com.norvanix.fpwcsapi.bean.WebRTCMetricsClientDescription;
import com.norvanix.fpwcsapi.session.Session;

/**
 * Implementation of {@link IMetricsDelivery} through WS protocol.
 */
public class WsMetricsDelivery implements IMetricsDelivery {
    private final Session session;
    private final String id;

    public WsMetricsDelivery(Session session, String id) {
        this.session = session;
        this.id = id;
    }

    @Override
    public void deliver(WebRTCMetricsBatch metricsBatch) {
        session.send("webRTCMetricsBatch", metricsBatch);
    }

    @Override
    public void sendMetricsDescriptions(String headers, CompressionType compressionType) {
        WebRTCMetricsClientDescription description = new WebRTCMetricsClientDescription(id);
        description.setHeaders(headers);
        description.setCompression(compressionType);
        session.send("webRTCMetricsClientDescription", description);
    }
}
