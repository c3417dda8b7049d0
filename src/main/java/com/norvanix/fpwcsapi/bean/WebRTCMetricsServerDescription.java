package com.norvanix.fpwcsapi.bean;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What the server wants collected: which stats types and members, how often (sampling, ms), how
 * many samples a batch holds, how batches may be compressed and where they go (an HTTP ingest
 * point, or the session's websocket when none is given).
 */
public class WebRTCMetricsServerDescription {
    private String ingestPoint;
    private String authorization;
    private Number sampling;
    private int batchSize;
    private List<CompressionType> compression;
    private Map<String, Type> types = new HashMap<>();
    private Collect collect = Collect.on;

    public String getAuthorization() {
        return authorization;
    }

    public int getBatchSize() {
        return batchSize;
    }

    public Collect getCollect() {
        return collect;
    }

    public List<CompressionType> getCompression() {
        return compression;
    }

    public String getIngestPoint() {
        return ingestPoint;
    }

    public Number getSampling() {
        return sampling;
    }

    public Map<String, Type> getTypes() {
        return types;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public void setBatchSize(int batchSize) {
        this.batchSize = batchSize;
    }

    public void setCollect(Collect collect) {
        this.collect = collect;
    }

    public void setCompression(List<CompressionType> compression) {
        this.compression = compression;
    }

    public void setIngestPoint(String ingestPoint) {
        this.ingestPoint = ingestPoint;
    }

    public void setSampling(Number sampling) {
        this.sampling = sampling;
    }

    public void setTypes(Map<String, Type> types) {
        this.types = types;
    }

    /** Whether collection runs. */
    public enum Collect {
        on,
        off
    }

    /**
     * One stats type: its members to collect (comma-separated) and, optionally, member values a
     * stats object must have to be collected.
     */
    public static class Type {
        private String metrics;
        private Map<String, HashSet<String>> contains;

        public Map<String, HashSet<String>> getContains() {
            return contains;
        }

        public String getMetrics() {
            return metrics;
        }

        public Set<String> getMetricsAsSet() {
            Set<String> set = new LinkedHashSet<>();
            if (metrics != null) {
                for (String name : Arrays.asList(metrics.split(","))) {
                    if (!name.trim().isEmpty()) set.add(name.trim());
                }
            }
            return set;
        }

        public void setContains(Map<String, HashSet<String>> contains) {
            this.contains = contains;
        }

        public void setMetrics(String metrics) {
            this.metrics = metrics;
        }
    }
}
