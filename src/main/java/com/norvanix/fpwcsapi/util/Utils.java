/*
 * Hashes text with MD5 and renders the 16-byte digest as 32 lower-case hex characters.
 */
package com.norvanix.fpwcsapi.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Utils {

    /**
     * Lower-case hex MD5 of the UTF-8 bytes of the text.
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps the leading zero, so byte 0x0a gives "0a", and a negative byte such
                // as -1 prints as "ff".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a digest every Java platform must provide, so this is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
