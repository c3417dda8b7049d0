/*
 * Runs one of two jobs against a HeartbeatController, chosen by mode, each while holding the
 * controller's lock so the two cannot interleave. Mode 0 drains the stored heartbeats into a
 * versioned JSON document and returns it gzip-compressed and Base64-encoded as a string. Any other
 * mode records the current time and the clock's reading in storage and returns null.
 */
package unnamed;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatSerializer implements Callable {
    public final int mode;
    public final HeartbeatController owner;

    public HeartbeatSerializer(HeartbeatController heartbeatController, int mode) {
        this.mode = mode;
        this.owner = heartbeatController;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        switch (this.mode) {
            case 0:
                HeartbeatController hb = this.owner;
                synchronized (hb) {
                    HeartbeatStorage heartbeatStorage = (HeartbeatStorage) hb.storageRef.get();
                    ArrayList heartbeats = heartbeatStorage.getHeartbeats();
                    heartbeatStorage.clearOld();
                    JSONArray jSONArray = new JSONArray();
                    for (int i = 0; i < heartbeats.size(); ++i) {
                        HeartBeatResult heartBeatResult = (HeartBeatResult) heartbeats.get(i);
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("agent", heartBeatResult.userAgent);
                        jSONObject.put("dates", new JSONArray(heartBeatResult.usedDates));
                        jSONArray.put(jSONObject);
                    }
                    // The document holds a heartbeats array of objects with agent and dates, plus
                    // a version of 2.
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("heartbeats", jSONArray);
                    jSONObject.put("version", "2");
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11);
                    try {
                        // Bytes flow from the JSON text through gzip and Base64 into the byte
                        // array, so the compressed output is encoded before it reaches memory.
                        OutputStream outputStream = new GZIPOutputStream(base64OutputStream);
                        try {
                            outputStream.write(jSONObject.toString().getBytes("UTF-8"));
                        } catch (Throwable writeError) {
                            try {
                                outputStream.close();
                            } catch (Throwable closeError) {
                                writeError.addSuppressed(closeError);
                            }
                            throw writeError;
                        }
                        // Closing gzip writes its trailer through the Base64 stream. Base64 must
                        // then close to emit its final characters before the array is read.
                        outputStream.close();
                    } catch (Throwable error) {
                        try {
                            base64OutputStream.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                        throw error;
                    }
                    base64OutputStream.close();
                    // Base64 output is ASCII, so decoding the bytes as UTF-8 yields the encoded
                    // text unchanged.
                    return byteArrayOutputStream.toString("UTF-8");
                }
            default:
                // Records a heartbeat stamped with wall-clock milliseconds and the controller's
                // clock reading.
                HeartbeatController heartbeatController = this.owner;
                synchronized (heartbeatController) {
                    ((HeartbeatStorage) heartbeatController.storageRef.get()).record(System.currentTimeMillis(), ((Clock) heartbeatController.clockRef.get()).now());
                }
                return null;
        }
    }
}
