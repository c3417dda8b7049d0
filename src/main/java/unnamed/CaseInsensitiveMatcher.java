/*
 * Compares two characters for equality, optionally ignoring case.
 */
package unnamed;

public class CaseInsensitiveMatcher extends CharMatcherBase {
    public CaseInsensitiveMatcher() {
        super(0);
    }

    public static final boolean regionMatches(char c, char c2, boolean z) {
        if (c == c2) {
            return true;
        }
        // With case-insensitivity off, only identical chars match.
        if (!z) {
            return false;
        }
        char upperCase = Character.toUpperCase(c);
        char upperCase2 = Character.toUpperCase(c2);
        // The lower-cased forms of the upper-cased chars are compared as well, which matches
        // letters whose upper-case forms differ but whose lower-case forms agree.
        if (upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2)) {
            return true;
        }
        return false;
    }
}
