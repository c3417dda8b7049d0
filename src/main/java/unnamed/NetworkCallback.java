package unnamed;

import java.util.Map;

/**
 * Callback for request results.
 */
public interface NetworkCallback {

    /**
     * Called when a request completes.
     *
     * @param resourceId The identifier of the requested resource
     * @param statusCode The status code of the response
     * @param error The error that occurred, if any
     * @param responseBody Raw response body
     * @param responseHeaders Response headers
     */
    void onResponse(String resourceId, int statusCode, Throwable error, byte[] responseBody, Map responseHeaders);
}
