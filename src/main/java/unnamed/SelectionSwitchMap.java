/*
 * Maps each SelectionHandle ordinal to a switch label: 1 to 3 for Cursor, SelectionStart and
 * SelectionEnd, and 0 for other ordinals. Each entry sits in its own try, so a missing constant
 * leaves only its own slot unset.
 */
package unnamed;

public abstract class SelectionSwitchMap {
   public static final int[] $SwitchMap$unnamed$SelectionHandle;

   static {
      int[] ordinals = new int[SelectionHandle.values().length];
      try {
         ordinals[SelectionHandle.Cursor.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[SelectionHandle.SelectionStart.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[SelectionHandle.SelectionEnd.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$unnamed$SelectionHandle = ordinals;
   }
}
