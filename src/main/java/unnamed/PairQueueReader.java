/*
 * Reads the head of the session queue without removing it and parses it into a PairToken. It
 * returns null when the queue is empty, the entry is empty, or the entry does not split into
 * exactly two parts.
 */
package unnamed;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.regex.Pattern;

public final class PairQueueReader {

    public static WeakReference instanceRef;
    public MessageRepository sessionQueue;

    public final synchronized PairToken peekPair() {
        MessageRepository queue = this.sessionQueue;
        String entry;
        // Only the peek runs while holding the deque's own monitor; the parsing below runs outside
        // it.
        synchronized ((ArrayDeque) queue.entries) {
            entry = (String) ((ArrayDeque) queue.entries).peek();
        }
        Pattern pattern = PairToken.TOKEN_PATTERN;
        PairToken result = null;
        if (!TextUtils.isEmpty(entry)) {
            // entries have the form "first!second"
            String[] parts = entry.split("!", -1);
            // Because the limit is -1, trailing empty parts are kept: "a!" gives ("a", "") and a
            // token, while "a!b!c" gives three parts and null.
            if (parts.length == 2) {
                result = new PairToken(parts[0], parts[1]);
            }
        }
        return result;
    }
}
