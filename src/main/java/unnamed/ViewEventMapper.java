/*
 * At class load, the VIEW_APPEAR slot is set to 1, the VIEW_DISAPPEAR slot to 2, and every other
 * ordinal stays 0.
 */
package unnamed;

// Maps ViewEvent ordinals to switch case numbers
public abstract class ViewEventMapper {
   public static final int[] $SwitchMap$unnamed$ViewEvent;

   static {
      int[] cases = new int[ViewEvent.values().length];
      // A missing constant is skipped, which leaves its slot at 0 instead of failing class setup.
      try {
         cases[ViewEvent.VIEW_APPEAR.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         cases[ViewEvent.VIEW_DISAPPEAR.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$unnamed$ViewEvent = cases;
   }
}
