/*
 * Callback for a close event and for messages carrying highlight data.
 */
package unnamed;

import java.util.ArrayList;

public interface ClientCallback {
    void onClosed();

    void onMessage(String highlightId, String coverUrl, String title, ArrayList stories);
}
