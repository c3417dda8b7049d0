/*
 * Holds colour-role and opacity constants for disabled and variant content, all set in one static
 * block.
 */
package unnamed;

public abstract class DisabledColorTokens {
   public static final ColorRole DISABLED_COLOR;
   public static final float DISABLED_OPACITY;
   public static final ColorRole DISABLED_LABEL_COLOR;
   public static final float DISABLED_LABEL_OPACITY;
   public static final ColorRole DISABLED_ICON_COLOR;
   public static final float DISABLED_ICON_OPACITY;
   public static final ColorRole DISABLED_TEXT_COLOR;
   public static final ColorRole VARIANT_COLOR;
   public static final ColorRole VARIANT_ICON_COLOR;

   static {
      ColorRole background = ColorRole.Background;
      ShapeKey shape = ShapeKey.CornerExtraExtraLarge;
      DISABLED_COLOR = ColorRole.OnSurface;
      // Every disabled opacity in this block is 0.38.
      DISABLED_OPACITY = 0.38F;
      // The label, icon and text colours each chain back to DISABLED_COLOR, so all four resolve to
      // OnSurface and follow it if it is changed.
      DISABLED_LABEL_COLOR = DISABLED_COLOR;
      DISABLED_LABEL_OPACITY = 0.38F;
      DISABLED_ICON_COLOR = DISABLED_LABEL_COLOR;
      DISABLED_ICON_OPACITY = 0.38F;
      DISABLED_TEXT_COLOR = DISABLED_ICON_COLOR;
      TextStyleKey textStyle = TextStyleKey.BodyLarge;
      VARIANT_COLOR = ColorRole.OnSurfaceVariant;
      VARIANT_ICON_COLOR = VARIANT_COLOR;
   }
}
