/*
 * Stand-in for the app's media storage (an S3 bucket the real service hands out; it can't be had): the bucket's
 * objects in memory, on the backend stand-in's own origin, path-style as the AWS SDK's S3 client sends them:
 *   PUT /{bucket}/{key}   stores the object (a plain or an aws-chunked body) and answers its MD5 as the ETag
 *   GET /{bucket}/{key}   the stored object
 * GET v1/auth/user/me hands the app this bucket in its upload ("adt") settings, with keys the stand-in doesn't check.
 */
package stubs.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MediaStorageEndpoints {
    public static final String BUCKET = "lf-media";

    /** The stored objects by key ("folder/file name"). */
    public final Map<String, byte[]> objects = new LinkedHashMap<>();

    /** The upload settings GET me answers: this bucket, a region, and keys. */
    static JsonObject settings() {
        JsonObject adt = new JsonObject();
        adt.addProperty("bucket", BUCKET);
        adt.addProperty("pk", "stand-in-access-key");
        adt.addProperty("sk", "stand-in-secret-key");
        adt.addProperty("region", "us-east-1");
        adt.addProperty("useAccelerateEndpoint", false);
        return adt;
    }

    void handle(HttpExchange ex) throws IOException {
        String key = ex.getRequestURI().getPath().substring(BUCKET.length() + 2);
        byte[] out = new byte[0];
        int status = 200;
        if ("PUT".equals(ex.getRequestMethod())) {
            byte[] raw = ex.getRequestBody().readAllBytes();
            String sha = ex.getRequestHeaders().getFirst("x-amz-content-sha256");
            byte[] content = sha != null && sha.startsWith("STREAMING-") ? unchunk(raw) : raw;
            synchronized (this) {
                objects.put(key, content);
            }
            ex.getResponseHeaders().set("ETag", "\"" + md5(content) + "\"");
        } else {
            byte[] stored;
            synchronized (this) {
                stored = objects.get(key);
            }
            if (stored == null) status = 404; else out = stored;
        }
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The data of an aws-chunked body: chunks of "hex size;chunk-signature=...\r\n", the data, "\r\n", up to size 0. */
    private static byte[] unchunk(byte[] raw) {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        int at = 0;
        while (at < raw.length) {
            int eol = at;
            while (eol + 1 < raw.length && !(raw[eol] == '\r' && raw[eol + 1] == '\n')) eol++;
            String header = new String(raw, at, eol - at, StandardCharsets.ISO_8859_1);
            int size = Integer.parseInt(header.split(";")[0].trim(), 16);
            if (size == 0) break;
            data.write(raw, eol + 2, size);
            at = eol + 2 + size + 2;
        }
        return data.toByteArray();
    }

    private static String md5(byte[] content) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(content)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
