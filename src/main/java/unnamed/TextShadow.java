/*
 * Immutable shadow description holding a packed color, a packed offset and a blur radius, with a
 * shared DEFAULT instance; the packed longs are compared and printed through their own helpers.
 */
package unnamed;

public final class TextShadow
{
    public static final TextShadow DEFAULT = new TextShadow();
    public final long color;
    public final long offset;
    public final float blurRadius;

    public TextShadow() {
        // Default shadow: the color from ColorConverter, zero offset and zero blur.
        this(ColorConverter.color(4278190080L), 0L, 0.0F);
    }

    @Override
    public final boolean equals(@org.jetbrains.annotations.Nullable()
                          Object p1) {
        if ((this == p1)) {
            return true;
        }
        if ((!(p1 instanceof TextShadow))) {
            return false;
        }
        TextShadow that = ((TextShadow)p1);
        // Float.compare makes NaN equal to itself and 0.0 unequal to -0.0, unlike ==.
        return (ColorUtils.equalsImpl(this.color, that.color) && DurationValue.equalsImpl(this.offset, that.offset) && Float.compare(this.blurRadius, that.blurRadius) == 0);
    }

    @java.lang.Override()
    public final int hashCode() {
        int result = Long.hashCode(this.color) * 31;
        // Mixes the fields in the same order as equals, each step multiplying by 31.
        result = ResourceUtils.combineHash(this.offset, result, 31);
        return Float.hashCode(this.blurRadius) + result;
    }

    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public final java.lang.String toString() {
        // Output reads Shadow(color=..., offset=..., blurRadius=...), the closing parenthesis
        // added by the final helper.
        StringBuilder builder = new StringBuilder("Shadow(color=");
        ColorText.appendColor(this.color, ", offset=", builder);
        return ResourceUtils.appendFloatAndClose(builder.append(DurationValue.toStringImpl(this.offset)).append(", blurRadius="), this.blurRadius, ')');
    }

    public TextShadow(long color, long offset, float blurRadius){super();this.color = color;this.offset = offset;this.blurRadius = blurRadius;}
}
