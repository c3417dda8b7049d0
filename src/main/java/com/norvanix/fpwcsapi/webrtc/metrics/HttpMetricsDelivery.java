/*
 * Delivers metrics over HTTP. Each call opens a new POST connection to the ingest point plus a
 * method path, writes the JSON form of the payload, reads the response and disconnects. deliver
 * posts a metrics batch to webRTCMetricsBatch, and sendMetricsDescriptions posts the header list
 * and compression type to webRTCMetricsClientDescription. Failures are logged and not rethrown, so
 * a failed send is dropped.
 */
package com.norvanix.fpwcsapi.webrtc.metrics;

import android.util.Log;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.norvanix.fpwcsapi.bean.CompressionType;
import com.norvanix.fpwcsapi.bean.WebRTCMetricsBatch;
import com.norvanix.fpwcsapi.bean.WebRTCMetricsClientDescription;
import com.norvanix.fpwcsapi.session.Session;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Implementation of {@link IMetricsDelivery} through HTTP protocol.
 */
public class HttpMetricsDelivery implements IMetricsDelivery {

    /**
     * Shared by all instances and configured once in the static block below.
     */
    private final static ObjectMapper objectMapper = new ObjectMapper();

    static {
        // Null fields are left out of the JSON, and unknown properties are ignored when JSON is
        // read.
        objectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    private final String TAG = "HttpMetricsDelivery";
    private String ingestPoint;
    private String authorization;
    private String id;


    /**
     * The ingest point and authorization value are read once from the session's metrics server
     * description; id is the media session id placed in client descriptions.
     */
    public HttpMetricsDelivery(Session session, String id) {
        this.ingestPoint = session.getMetricsServerDescription().getIngestPoint();
        this.authorization = session.getMetricsServerDescription().getAuthorization();
        this.id = id;
    }

    private HttpURLConnection createHttpURLConnection(String methodName) throws IOException {
        // Joins with exactly one slash: an ingest point ending in "/metrics" or in "/metrics/"
        // gives the path "/metrics/webRTCMetricsBatch" either way.
        String url = this.ingestPoint.endsWith("/")? ingestPoint + methodName: ingestPoint + "/" + methodName;
        HttpURLConnection conn = (HttpURLConnection)new URL(url).openConnection();
        conn.setRequestMethod("POST");
        // Needed so the request body can be written through getOutputStream.
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/json");
        conn.setRequestProperty("Authorization", this.authorization);
        // Connect and read each time out after 10 seconds, which surfaces as an IOException
        // handled below.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        return conn;
    }

    @Override
    public void deliver(WebRTCMetricsBatch batch) {
        // JSON output
        String jsonString = null;
        HttpURLConnection conn = null;
        try {
            conn = createHttpURLConnection("webRTCMetricsBatch");

            jsonString = objectMapper.writeValueAsString(batch);
            // The body is written and the stream closed before getResponseCode, which blocks until
            // the status line arrives.
            try (OutputStream os = conn.getOutputStream()) {
                byte[] input = jsonString.getBytes(StandardCharsets.UTF_8);
                os.write(input, 0, input.length);
            }
            int code = conn.getResponseCode();
            InputStream stream = null;
            // Success and redirect codes are read from the normal stream, and all other codes from
            // the error stream.
            if (code >= 200 && code < 400){
                stream = conn.getInputStream();
            } else {
                stream = conn.getErrorStream();
            }
            // getErrorStream returns null when the server sent no body, so an empty stream keeps
            // the reader below from failing.
            if (stream == null) {
                stream = new ByteArrayInputStream(new byte[0]);
            }
            BufferedReader br = new BufferedReader(new InputStreamReader(stream));
            StringBuilder response = new StringBuilder();
            // Gathers the body lines with trailing newlines; the body is logged only for codes of
            // 400 and above.
            br.lines().forEach(line -> {
                response.append(line);
                response.append("\n");
            });
            Log.d(TAG, "C->HTTP: " + jsonString);
            if (code >= 400){
                Log.e(TAG, "Response: " + response);
            }
        } catch (IOException e) {
            Log.e(TAG, "Failed while delivering metrics: ", e);
        } finally {
            // conn is null only when opening the connection threw, so every opened connection is
            // disconnected.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    @Override
    public void sendMetricsDescriptions(String headers, CompressionType compressionType) {
        // JSON output
        String jsonString = null;
        HttpURLConnection conn = null;
        try {
            conn = createHttpURLConnection("webRTCMetricsClientDescription");
            // The description carries this instance's id, the comma-joined header names and the
            // compression type; WsMetricsDelivery builds the same object.
            WebRTCMetricsClientDescription metricsClientDesc = new WebRTCMetricsClientDescription(id);
            metricsClientDesc.setHeaders(headers);
            metricsClientDesc.setCompression(compressionType);
            jsonString = objectMapper.writeValueAsString(metricsClientDesc);
            try (OutputStream os = conn.getOutputStream()) {
                byte[] input = jsonString.getBytes(StandardCharsets.UTF_8);
                os.write(input, 0, input.length);
            }
            int code = conn.getResponseCode();
            InputStream stream = null;
            if (code >= 200 && code < 400){
                stream = conn.getInputStream();
            } else {
                stream = conn.getErrorStream();
            }
            if (stream == null) {
                stream = new ByteArrayInputStream(new byte[0]);
            }
            BufferedReader br = new BufferedReader(new InputStreamReader(stream));
            StringBuilder response = new StringBuilder();
            br.lines().forEach(line -> {
                response.append(line);
                response.append("\n");
            });
            Log.d(TAG, "C->HTTP:: " + jsonString);
        } catch (IOException e) {
            Log.e(TAG, "Failed while sending metrics client description: ", e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
