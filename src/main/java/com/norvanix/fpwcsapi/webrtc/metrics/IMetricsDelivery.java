package com.norvanix.fpwcsapi.webrtc.metrics;

import com.norvanix.fpwcsapi.bean.CompressionType;
import com.norvanix.fpwcsapi.bean.WebRTCMetricsBatch;
import com.norvanix.fpwcsapi.session.Session;

/**
 * Interface for metrics delivery to metrics repository.
 * Depending on the type of ingest point passed, an implementation of the interface will be returned.
 */
public interface IMetricsDelivery {

    /**
     * Delivers metrics to the metrics repository.
     * @param metricsBatch Batch of metrics.
     */
    void deliver(WebRTCMetricsBatch metricsBatch);

    /**
     * Sends metrics descriptions to the server.
     * @param headers Metrics headers.
     * @param compressionType Compression type.
     */
    void sendMetricsDescriptions(String headers, CompressionType compressionType);

    /**
     * Returns an implementation depending on the type of ingest point.
     * If ingest point is not set, returns an implementation of WS type.
     * @param session {@link Session} object.
     * @param mediaSessionId Media session id.
     * @return {@link IMetricsDelivery} object.
     */
    static IMetricsDelivery create(Session session, String mediaSessionId) {
        // A non-empty ingest point selects HTTP delivery. A null or empty one falls back to
        // sending over the session's own connection.
        String ingestPoint = session.getMetricsServerDescription().getIngestPoint();
        if (ingestPoint != null && !ingestPoint.isEmpty()) {
            return new HttpMetricsDelivery(session, mediaSessionId);
        }
        return new WsMetricsDelivery(session, mediaSessionId);
    }
}
