/*
 * Holds a single MessageRepository reference in a final field.
 */
package unnamed;

public final class SourceHolder {
    public final MessageRepository source;

    public SourceHolder(MessageRepository source) {
        this.source = source;
    }
}
