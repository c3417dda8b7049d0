/*
 * Toggles block-user dialog flags as a Kotlin function: mode 0 turns off the four revert, reset
 * and time-bound options on the passed state and sets the owner's three default flags, while any
 * other mode does the reverse.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlagResetAction implements Function1 {
   public final int mode;
   public final BlockUserDialogState state;

   public FlagResetAction(BlockUserDialogState state, int mode) {
      this.mode = mode;
      this.state = state;
   }

   public final Object invoke(Object arg) {
      int mode = this.mode;
      BlockUserDialogState owner = this.state;
      // The argument and the captured state may be different objects: options change on the
      // argument, default flags on the captured owner.
      BlockUserDialogState target = (BlockUserDialogState)arg;
      if (mode != 0) {
         // Throws NullPointerException on a null argument before any flag changes.
         target.getClass();
         target.revertToRecentEnabled = true;
         target.resetToNeutralEnabled = true;
         target.revertToOriginalEnabled = true;
         target.timeBoundsEnabled = true;
         owner.defaultsLocked = false;
         owner.defaultsShown = false;
         owner.defaultsApplied = false;
      } else {
         target.getClass();
         target.revertToOriginalEnabled = false;
         target.revertToRecentEnabled = false;
         target.timeBoundsEnabled = false;
         target.resetToNeutralEnabled = false;
         owner.defaultsLocked = true;
         owner.defaultsShown = true;
         owner.defaultsApplied = true;
      }

      return Unit.INSTANCE;
   }
}
