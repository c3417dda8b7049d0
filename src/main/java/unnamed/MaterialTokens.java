/*
 * Static table of design tokens. It holds one shape size, and every color field resolves to one of
 * five roles: Primary, OnSurface, Error, OnSurfaceVariant or Outline. Most fields copy an earlier
 * field rather than naming a role directly, so changing one link in a chain changes every field
 * below it in that chain. A field can only copy one declared above it, because static fields
 * initialize in textual order.
 */
package unnamed;

public abstract class MaterialTokens {

    public static final ColorRole primaryColor = ColorRole.Primary;
    
    public static final ShapeSize cornerExtraSmall = ShapeSize.CornerExtraSmall;
    
    public static final ColorRole onSurfaceColor = ColorRole.OnSurface;
    
    public static final ColorRole onSurfaceTint = onSurfaceColor;
    
    public static final ColorRole onSurfaceStrong = onSurfaceTint;
    
    public static final ColorRole onSurfaceWeak = onSurfaceStrong;
    
    public static final ColorRole onSurfaceMuted = onSurfaceWeak;
    
    public static final ColorRole onSurfaceFaint = onSurfaceMuted;
    
    public static final ColorRole errorColor = ColorRole.Error;
    
    public static final ColorRole onSurfaceSoft = onSurfaceFaint;
    
    /**
     * Resolves to ColorRole.Error, not OnSurface, and onSurfaceHint, onSurfaceLabel and
     * onSurfaceCaption inherit that value.
     */
    public static final ColorRole onSurfaceDim = errorColor;
    
    public static final ColorRole onSurfaceVariantColor = ColorRole.OnSurfaceVariant;
    
    public static final ColorRole onSurfaceHint = onSurfaceDim;
    
    public static final ColorRole onSurfaceLabel = onSurfaceHint;
    
    public static final ColorRole onSurfaceCaption = onSurfaceLabel;
    
    public static final ColorRole onSurfaceAccent = onSurfaceSoft;
    
    public static final ColorRole primaryAccent = primaryColor;
    
    public static final ColorRole onSurfaceBody = onSurfaceVariantColor;
    
    /**
     * Resolves to ColorRole.Primary through primaryAccent.
     */
    public static final ColorRole onSurfaceDetail = primaryAccent;
    
    public static final ColorRole onSurfaceTitle = onSurfaceBody;
    
    public static final ColorRole onSurfaceHeading = onSurfaceTitle;
    
    public static final ColorRole onSurfaceSubtitle = onSurfaceAccent;
    
    /**
     * This field and every body, label and title field below it resolve to OnSurfaceVariant.
     */
    public static final ColorRole bodyLargeColor = onSurfaceHeading;
    
    public static final ColorRole bodyMediumColor = bodyLargeColor;
    
    public static final ColorRole bodySmallColor = bodyMediumColor;
    
    public static final ColorRole labelLargeColor = bodySmallColor;
    
    public static final ColorRole labelMediumColor = labelLargeColor;
    
    public static final ColorRole outlineColor = ColorRole.Outline;
    
    public static final ColorRole labelSmallColor = labelMediumColor;
    
    public static final ColorRole titleColor = labelSmallColor;
}
