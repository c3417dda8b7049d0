/*
 * Builds ids from the current time in milliseconds, written in base 64 with a URL-safe alphabet.
 * Further ids in the same millisecond get a dot and a counter.
 */
package unnamed;

import java.util.Date;
import java.util.HashMap;

public abstract class UrlSafeIdGenerator {
    public static final char[] ALPHABET = ("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz-_").toCharArray();
    public static final int BASE = ALPHABET.length;
    public static int sequence = 0;
    public static String lastPrefix;
    public static final HashMap ALPHABET_INDEX = new HashMap(BASE);

    static {
        int i = 0;
        while (i < BASE) {
            ALPHABET_INDEX.put(ALPHABET[i],i);
            ++i;
        }
    }

    public static String encodeLong(long l) {
        StringBuilder sb = new StringBuilder();
        // Takes the lowest digit first and inserts it at the front, and the do-while makes 0 give
        // "0". For 130 the digits are 2 and 2, so the result is "22".
        do {
            int n = (int)(l % BASE);
            sb.insert(0, ALPHABET[n]);
            l /= BASE;
        } while (l > 0L);
        return sb.toString();
    }

    public static String nextId() {
        String encodedTimestamp = encodeLong(new Date().getTime());
        // The first id in a new millisecond is the bare timestamp and resets the counter; later
        // ones give timestamp.0, timestamp.1 and so on.
        if (!encodedTimestamp.equals(lastPrefix)) {
            sequence = 0;
            lastPrefix = encodedTimestamp;
            return encodedTimestamp;
        }
        return Strings.builderOf(encodedTimestamp, ".").append(encodeLong(sequence++)).toString();
    }
}
