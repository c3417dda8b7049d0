/*
 * Named key with a validated identifier, a value type, two flags and a 64-bit mask derived from
 * the instance's identity hash. The identifier must start with an ASCII letter and may then
 * contain only letters, digits and underscores; violations are reported before any field is set.
 * Values are handed to a consumer tagged with the identifier, either one at a time or drained from
 * an iterator, both through the same dispatch method.
 */
package unnamed;

import java.util.Iterator;

public class NamedKey {
    public final String identifier;
    public final Class type;
    public final boolean repeatable;
    public final boolean custom;
    public final long bitmask;

    public NamedKey(final String identifier, final Class type, final boolean repeatable, final boolean custom) {
        // An empty identifier is rejected here, before charAt(0) could throw.
        if (identifier.isEmpty()) {
            ErrorReporter2.illegalArgument("identifier must not be empty");
            throw null;
        }
        int codePoint = identifier.charAt(0);
        // 97–122 are 'a'–'z' and 65–90 are 'A'–'Z', so "x1" passes and "1x" fails.
        if ((codePoint < 97 || codePoint > 122) && (codePoint < 65 || codePoint > 90)) {
            ErrorReporter2.illegalArgument("identifier must start with an ASCII letter: " + identifier);
            throw null;
        }
        for (int i = 1; i < identifier.length(); ++i) {
            codePoint = identifier.charAt(i);
            // Later characters may also be '0'–'9' (48–57) or '_' (95): "max_2" passes, while
            // "max-2" fails at the hyphen.
            if ((codePoint < 97 || codePoint > 122) && (codePoint < 65 || codePoint > 90)
                    && (codePoint < 48 || codePoint > 57) && codePoint != 95) {
                ErrorReporter2.illegalArgument("identifier must contain only ASCII letters, digits or underscore: " + identifier);
                throw null;
            }
        }
        this.identifier = identifier;
        this.type = type;
        this.repeatable = repeatable;
        this.custom = custom;
        long bitmask = 0L;
        int n = System.identityHashCode(this);
        // Sets five bits picked from successive 6-bit slices of the identity hash.
        for (int j = 0; j < 5; ++j) {
            // Each 6-bit slice is 0–63, a bit index within the long. For hash 0x41 the first slice
            // is 1 and the second slice is also 1, so bit 1 is set twice. A mask therefore has
            // between one and five bits set, and only the low 30 bits of the hash are used.
            bitmask |= 1L << (n & 0x3F);
            n >>>= 6;
        }
        this.bitmask = bitmask;
    }

    public void forEachValue(Iterator iterator, EntryConsumer consumer) {
        while (iterator.hasNext()) {
            // Each value goes through dispatch, which is not final, so a subclass that overrides
            // it changes delivery for this method as well.
            this.dispatch(iterator.next(), consumer);
        }
    }

    public void dispatch(Object value, EntryConsumer entryConsumer) {
        entryConsumer.accept(value, this.identifier);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getName());
        sb.append("/");
        sb.append(this.identifier);
        sb.append("[");
        sb.append(this.type.getName());
        sb.append("]");
        return sb.toString();
    }
}
