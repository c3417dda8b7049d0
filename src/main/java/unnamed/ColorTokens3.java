/*
 * Static holder that copies six theme constants from LayoutNode, ColorSpec and ComposeSlot into
 * its own fields, so callers reach them through one type. Five of them also have static getters,
 * while backgroundColor is reachable only through its public field.
 */
package unnamed;

public final class ColorTokens3 {
   public static final ColorTokens3 INSTANCE = new ColorTokens3();
   public static final ComposeKey primaryColor;
   public static final ColorSpec backgroundColor;
   public static final ComposeSlot textPrimaryColor;
   public static final ComposeSlot textSecondaryColor;
   public static final ComposeSlot dividerColor;
   public static final ComposeSlot disabledColor;

   static {
      // Assigned in the static block, so every value is fixed once this class initializes.
      primaryColor = LayoutNode.PRIMARY_COLOR;
      backgroundColor = ColorSpec.BACKGROUND;
      textPrimaryColor = ComposeSlot.TEXT_PRIMARY;
      textSecondaryColor = ComposeSlot.TEXT_SECONDARY;
      dividerColor = ComposeSlot.DIVIDER;
      disabledColor = ComposeSlot.DISABLED;
   }

   public static ComposeKey getPrimaryColor() {
      return primaryColor;
   }

   public static ComposeSlot getTextPrimaryColor() {
      return textPrimaryColor;
   }

   public static ComposeSlot getTextSecondaryColor() {
      return textSecondaryColor;
   }

   public static ComposeSlot getDividerColor() {
      return dividerColor;
   }

   public static ComposeSlot getDisabledColor() {
      return disabledColor;
   }
}
