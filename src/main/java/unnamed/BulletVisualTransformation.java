/*
 * Masks text for display by building a bullet string from the input's length and returning it with
 * OffsetMappings.DEFAULT.
 */
package unnamed;

public final class BulletVisualTransformation implements VisualTransformation {

    private static final char BULLET = '\u2022';

    @Override
    public TransformedText filter(TextValue3 text) {
        String bullets = String.valueOf(BULLET);
        String mask = kotlin.text.d.k(text.text.length(), bullets);

        TextValue3 maskedText = new TextValue3(mask);
        return new TransformedText(maskedText, OffsetMappings.DEFAULT);
    }

    /**
     * The class holds no state, so every instance equals every other. hashCode is a constant taken
     * from the bullet, so equal instances hash alike.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BulletVisualTransformation)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return Character.hashCode(BULLET);
    }

}
