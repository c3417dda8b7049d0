/*
 * Writes a metrics batch as a JSON object with a metrics field and the mediaSessionId. An
 * uncompressed batch puts each row in an array as a separate string; any other compression type
 * writes one Base64 gzip string produced by Compressor.
 */
package com.norvanix.fpwcsapi.webrtc.metrics;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.norvanix.fpwcsapi.bean.CompressionType;
import com.norvanix.fpwcsapi.bean.WebRTCMetricsBatch;

import java.io.IOException;

/**
 * Serialises metrics object ({@link Metrics}) to separate
 * objects or to a base64 encoded gzip string (see {@link Compressor}).
 */
public class WebRTCMetricsBatchSerializer extends JsonSerializer<WebRTCMetricsBatch> {

    @Override
    public void serialize(WebRTCMetricsBatch metricsBatch, JsonGenerator gen,
                          SerializerProvider serializerProvider) throws IOException {
        gen.writeStartObject();
        // Only none is written as plain strings; every other value takes the compressed path.
        if (CompressionType.none.equals(metricsBatch.getCompression())) {
            writeWithoutCompress(metricsBatch, gen);
        } else {
            gen.writeStringField("metrics", Compressor.compress(metricsBatch));
        }
        gen.writeStringField("mediaSessionId", metricsBatch.getMediaSessionId());
        gen.writeEndObject();
    }

    private void writeWithoutCompress(WebRTCMetricsBatch metricsBatch, JsonGenerator gen) throws IOException {
        gen.writeArrayFieldStart("metrics");
        // A fresh instance per batch, so the first row is complete and later rows blank repeated
        // values, for example "1;5;7" followed by "2;;".
        Deduplicator deduplicator = new Deduplicator();
        for (Metrics metrics : metricsBatch.getMetrics()) {
            deduplicator.deduplicate(metrics);
            gen.writeString(metrics.toString());
        }
        gen.writeEndArray();
    }
}
