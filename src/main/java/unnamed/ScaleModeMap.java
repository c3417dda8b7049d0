/*
 * Maps each ScaleMode ordinal to a case number, FILL to 1 and FIT to 2, and leaves every other
 * mode at 0.
 */
package unnamed;

public abstract class ScaleModeMap {
   public static final int[] $SwitchMap$unnamed$ScaleMode;

   static {
      int[] map = new int[ScaleMode.values().length];
      try {
         map[ScaleMode.FILL.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         map[ScaleMode.FIT.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      $SwitchMap$unnamed$ScaleMode = map;
   }
}
