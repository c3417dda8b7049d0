/*
 * Callback that feeds key bytes and a value into a MessageDigest.
 */
package unnamed;

import java.security.MessageDigest;

public interface DigestUpdater {
    void updateDigest(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
