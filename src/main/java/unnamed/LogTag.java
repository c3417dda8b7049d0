/*
 * Tag in two forms: kind 0 holds a lone tag of at most 23 characters, and kind 1 holds a tag with
 * a value and prints as "tag, value".
 */
package unnamed;

public final class LogTag {
    public final int kind;
    public final String tag;
    public final String value;

    public LogTag(String tag) {
        this.kind = 0;
        // A longer tag throws IllegalArgumentException, and a null tag throws NullPointerException
        // here.
        if (tag.length() <= 23) {
            this.tag = tag;
            this.value = null;
            return;
        }
        throw new IllegalArgumentException(String.format("tag \"%s\" is longer than the %d character maximum", new Object[]{tag, 23}));
    }

    public LogTag(String tag, String value) {
        this.kind = 1;
        this.tag = tag;
        this.value = value;
    }

    @Override
    public String toString() {
        if (this.kind != 1) {
            // Kind 0 falls back to Object's default string.
            return super.toString();
        }
        return this.tag + ", " + this.value;
    }
}
