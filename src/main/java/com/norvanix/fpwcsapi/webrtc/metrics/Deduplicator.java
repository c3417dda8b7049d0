/*
 * Blanks each metric value that equals the value at the same position in the previous row seen by
 * the same instance, changing the Metrics in place; callers make one instance per batch, so the
 * first row of each batch stays complete.
 */
package com.norvanix.fpwcsapi.webrtc.metrics;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

/**
 * Class removes stats with same values as previous.
 */
class Deduplicator {

    private Collection<String> prevMetrics = null;

    public void deduplicate(Metrics metrics) {
        // Copied before any blanking, so the next row is compared with this row's real values
        // rather than its blanks.
        LinkedList<String> currentMetrics = new LinkedList<>(metrics.getMembers().values());
        if (prevMetrics == null) {
            prevMetrics = currentMetrics;
        } else {
            Iterator<Map.Entry<String, String>> metricsIterator = metrics.getMembers().entrySet().iterator();
            Iterator<String> prevMetricsIterator = prevMetrics.iterator();
            while (metricsIterator.hasNext() && prevMetricsIterator.hasNext()) {
                String prevValue = prevMetricsIterator.next();
                Map.Entry<String, String> entry = metricsIterator.next();
                if (prevValue.equals(entry.getValue())) {
                    entry.setValue("");
                }
            }
            prevMetrics = currentMetrics;
        }
    }

}
