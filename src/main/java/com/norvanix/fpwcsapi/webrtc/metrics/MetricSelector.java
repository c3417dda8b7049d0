/*
 * Picks the configured metrics out of a WebRTC stats report into one Metrics row. A stats entry is
 * kept only if its type is listed in the server description and it passes that type's contains
 * filters. Every configured metric name found on a kept entry is then added under a type.id.name
 * header.
 */
package com.norvanix.fpwcsapi.webrtc.metrics;

import com.norvanix.fpwcsapi.bean.WebRTCMetricsServerDescription;

import java.util.HashSet;
import java.util.Map;
import java.util.function.Predicate;

import org.webrtc.RTCStats;
import org.webrtc.RTCStatsReport;

/**
 * Class responsible for selecting metrics from {@link RTCStatsReport}.
 */
public class MetricSelector {

    private final String id;
    private WebRTCMetricsServerDescription serverDescription;

    private final Predicate<RTCStats> predicateByTypes = stats -> hasType(stats);
    /**
     * Every attribute in the type's contains map must hold one of its allowed values; a null or
     * empty map lets every entry through.
     */
    private final Predicate<FilteredMetrics> predicateByContains = filteredMetrics -> {
        boolean res = true;
        Map<String, HashSet<String>> containsFilters =
                serverDescription.getTypes().get(filteredMetrics.type).getContains();
        if (containsFilters != null && !containsFilters.isEmpty()) {
            for(Map.Entry<String, HashSet<String>> containsAttr: containsFilters.entrySet()) {
                String attrName = containsAttr.getKey();
                HashSet<String> attrVal = containsAttr.getValue();
                // A missing attribute becomes the string "null". Example: contains {kind: [video]}
                // keeps an entry whose kind is video and drops one whose kind is audio.
                res = res & attrVal.contains(String.valueOf(filteredMetrics.members.get(attrName)));
            }
        }
        return res;
    };


    public MetricSelector(WebRTCMetricsServerDescription serverDescription, String id) {
        this.serverDescription = serverDescription;
        this.id = id;
    }

    /**
     * Extracts predefined metrics from webrtc getStats object.
     * @param statsReport getStats object.
     * @return {@link Metrics} with a set of predefined metrics.
     */
    public Metrics extract(RTCStatsReport statsReport) {
        Metrics metrics = new Metrics();
        metrics.setMediaSessionId(id);
        Map<String, RTCStats> stats = statsReport.getStatsMap();
        // Types are filtered first, so the contains filter only looks up types that are present in
        // the description.
        stats.values().stream()
                .filter(predicateByTypes)
                .map(item -> new FilteredMetrics(item))
                .filter(predicateByContains)
                .forEach(item -> extractFiltered(metrics, item));
        return metrics;
    }
    private boolean hasType(RTCStats item) {
        String type = item.getType();
        return serverDescription.getTypes().containsKey(type);
    }

    private void extractFiltered(Metrics metrics, FilteredMetrics filteredMetrics) {
        serverDescription.getTypes().get(filteredMetrics.type)
                .getMetricsAsSet()
                .forEach(metricName -> selectMetric(filteredMetrics, metrics, metricName));
    }

    private void selectMetric(FilteredMetrics filteredMetrics, Metrics metrics, String metricName) {
        String metricHeader = MetricHeaderBuilder.builder()
                .add(filteredMetrics.type)
                .add(filteredMetrics.id)
                .add(metricName)
                .build();
        // The timestamp comes from the stats entry itself, as microseconds in text form, not from
        // its members.
        if ("timestamp".equals(metricName)) {
            metrics.addMetric(metricHeader, filteredMetrics.timestamp);
        } else if (filteredMetrics.members.containsKey(metricName)) {
            metrics.addMetric(metricHeader, filteredMetrics.members.get(metricName));
        }
    }

    /**
     * Copies the type, id and timestamp text of one stats entry and keeps its member map, for use
     * by the contains filter and extraction.
     */
    public class FilteredMetrics {

        String type, id;
        String timestamp;
        Map<String, Object> members;

        public FilteredMetrics(RTCStats item) {
            this.type = item.getType();
            this.members = item.getMembers();
            this.id = item.getId();
            this.timestamp = String.valueOf(item.getTimestampUs());
        }
    }
}
