/*
 * The media session id is fixed when the object is built, while the headers string and compression
 * are set afterwards through the setters and stay null until then.
 */
package com.norvanix.fpwcsapi.bean;

/**
 * Tells the metrics server which headers the following batches of a media session carry.
 */
public class WebRTCMetricsClientDescription {
    /**
     * Set only through the constructor, so one description belongs to one media session.
     */
    private String mediaSessionId;
    private String headers;
    private CompressionType compression;

    public WebRTCMetricsClientDescription(String mediaSessionId) {
        this.mediaSessionId = mediaSessionId;
    }

    public CompressionType getCompression() {
        return compression;
    }

    public String getHeaders() {
        return headers;
    }

    public String getMediaSessionId() {
        return mediaSessionId;
    }

    public void setCompression(CompressionType compression) {
        this.compression = compression;
    }

    public void setHeaders(String headers) {
        this.headers = headers;
    }
}
