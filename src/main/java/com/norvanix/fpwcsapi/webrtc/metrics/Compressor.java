/*
 * Turns a metrics batch into one compact string: each row is deduplicated against the row before
 * it, the rows are wrapped as a JSON array of strings, the text is gzipped, and the bytes are
 * Base64 encoded. WebRTCMetricsBatchSerializer calls compress when a batch is not sent
 * uncompressed.
 */
package com.norvanix.fpwcsapi.webrtc.metrics;

import android.util.Log;

import com.norvanix.fpwcsapi.bean.WebRTCMetricsBatch;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.zip.GZIPOutputStream;

/**
 * Compresses metrics with GZIP and encodes with Base64
 */
public class Compressor {

    public static String compress(WebRTCMetricsBatch batch) {
        return encodeBase64(gzip(toJsonString(batch)));
    }
    private static byte[] gzip(String src) {
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(result)) {
            // The text is encoded with the platform default charset; closing the stream in
            // try-with-resources writes the gzip trailer before result is read.
            gzip.write(src.getBytes());
        } catch (IOException e) {
            // On failure the error is only logged, and whatever bytes were written so far are
            // returned.
            Log.e("Compressor", "compressing failed: ", e);
        }
        return result.toByteArray();
    }
    private static String encodeBase64(byte[] gzip) {
        return Base64.getEncoder().encodeToString(gzip);
    }
    private static String toJsonString(WebRTCMetricsBatch batch) {
        if (batch.getMetrics().isEmpty()){
            return "[]";
        } else {
            Deduplicator deduplicator = new Deduplicator();
            StringBuilder result = new StringBuilder();
            result.append("[");
            batch.getMetrics().forEach(metrics -> {
                deduplicator.deduplicate(metrics);
                result.append("\"").append(metrics).append("\",");
            });
            // Drops the trailing comma left by the last row, so two rows give ["1;5;7","2;;"].
            result.deleteCharAt(result.length() - 1).append("]");

            return result.toString();
        }
    }

}
