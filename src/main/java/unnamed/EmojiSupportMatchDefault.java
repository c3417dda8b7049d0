/*
 * Stateless marker value: all instances compare equal, share hash code 0, and print as
 * EmojiSupportMatch.Default.
 */
package unnamed;

public final class EmojiSupportMatchDefault {

    @Override
    public final boolean equals(Object other) {
        return !(other instanceof EmojiSupportMatchDefault) ? false : true;
    }

    @Override
    public final String toString() {
        return "EmojiSupportMatch.Default";
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(0);
    }
}
