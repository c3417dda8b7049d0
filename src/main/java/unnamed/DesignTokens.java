/*
 * Named constants for the color roles, corner shape and text style chosen from the design token
 * enums, gathered in one place.
 */
package unnamed;

public abstract class DesignTokens {
    public static final ColorRole inverseSurfaceColor = ColorRole.InverseSurface;
    public static final ShapeSize cornerExtraSmallShape = ShapeSize.CornerExtraSmall;
    public static final ColorRole inverseOnSurfaceColor = ColorRole.InverseOnSurface;
    public static final TextStyleKey bodySmallTypography = TextStyleKey.BodySmall;
}
