/*
 * Helpers for format strings that handle the two escapes "%%" and "%n" and find the first real
 * specifier. appendFormattedText copies text while expanding those escapes. findUnescapedSpecifier
 * skips them to find where an argument specifier starts. LINE_SEPARATOR, fixed at class load, is
 * the text that "%n" becomes.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_mediapipe.zzdv;

public abstract class FormatUtils {
    public static final String LINE_SEPARATOR;

    // Appends str[i, i2) to sb, turning "%%" into "%" and "%n" into the line separator.
    public static void appendFormattedText(int i, int i2, String str, StringBuilder sb) {
        int segmentStart = i;
        while (i < i2) {
            int next = i + 1;
            if (str.charAt(i) == '%') {
                // A lone '%' at the end is not expanded: the loop stops and the tail copy below
                // appends it unchanged, so "a%" yields "a%".
                if (next == i2) {
                    break;
                }
                char charAt = str.charAt(next);
                if (charAt == '%') {
                    // Copies up to and including the first '%' and skips the second. For "50%%x"
                    // this appends "50%", and the tail then adds "x".
                    sb.append(str, segmentStart, next);
                    segmentStart = i + 2;
                    i = segmentStart;
                    continue;
                }
                if (charAt == 'n') {
                    // Copies up to, but not including, the '%' and then appends the separator, so
                    // "a%nb" becomes "a", separator, "b".
                    sb.append(str, segmentStart, i);
                    sb.append(LINE_SEPARATOR);
                    segmentStart = i + 2;
                    i = segmentStart;
                    continue;
                }
            }
            i = next;
        }
        if (segmentStart < i2) {
            sb.append(str, segmentStart, i2);
        }
    }

    // Returns the index of the first '%' that does not start "%%" or "%n", or -1.
    public static int findUnescapedSpecifier(int i, String str) {
        while (i < str.length()) {
            int i2 = i + 1;
            if (str.charAt(i) == '%') {
                // A '%' in the last position cannot start a specifier, so it is reported as an
                // error rather than returned.
                if (i2 != str.length()) {
                    char charAt = str.charAt(i2);
                    if (charAt != '%') {
                        if (charAt != 'n') {
                            // This equals i, the index of the '%' itself; any following character
                            // other than '%' or 'n', such as 'd', counts as a specifier.
                            return i2 - 1;
                        }
                    }
                    i += 2;
                } else {
                    throw new zzdv(zzdv.c(i2 - 1, -1, "trailing unquoted '%' character", str));
                }
            } else {
                i = i2;
            }
        }
        return -1;
    }

    static {
        String str;
        try {
            str = System.getProperty("line.separator");
            // Only "\n", "\r" and "\r\n" are accepted. Any other value, or a SecurityException
            // while reading the property, falls back to "\n".
            if (!str.matches("\\n|\\r(?:\\n)?")) {
                str = "\n";
            }
        } catch (SecurityException e) {
            str = "\n";
        }
        LINE_SEPARATOR = str;
    }
}
