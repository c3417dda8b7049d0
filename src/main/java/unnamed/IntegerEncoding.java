/*
 * Enumerates three integer encodings, DEFAULT, SIGNED and FIXED, with no per-constant behaviour.
 */
package unnamed;

public enum IntegerEncoding {
    DEFAULT,
    SIGNED,
    FIXED
}
