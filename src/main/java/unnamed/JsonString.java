/*
 * String element of the parsed tree, built directly from a Java string.
 */
package unnamed;

public final class JsonString extends ParsedElement {
    public JsonString(char[] c) {
        super(c);
    }

    public static JsonString fromString(String s) {
        JsonString result = new JsonString(s.toCharArray());
        result.start = 0;
        // The end index is inclusive: for "abc", start is 0 and end is 2. An empty string gives
        // end -1.
        long length = s.length() - 1;
        // Long.MAX_VALUE marks an end that is not yet set. Only in that case is the end fixed and
        // the element registered with its container, if it has one.
        if (result.end == Long.MAX_VALUE) {
            result.end = length;
            ParsedContainer listener = result.container;
            if (listener != null) {
                listener.addElement(result);
            }
        }
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (this != obj) {
            // Equal to a JsonString with equal content; any other case is decided by the
            // superclass equality.
            if (!(obj instanceof JsonString) || !content().equals(((JsonString) obj).content())) {
                z = false;
            } else {
                z = true;
            }
            if (!z) {
                return super.equals(obj);
            }
        }
        return true;
    }
}
