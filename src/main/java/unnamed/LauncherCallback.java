/*
 * Passes each result to the holder's launcher, read at call time, and reports a failure through
 * ErrorReporter2 when that launcher is still null.
 */
package unnamed;

import kotlin.Unit;

public final class LauncherCallback extends ResultLauncher {
   public final LauncherHolder holder;

   public LauncherCallback(LauncherHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onResult(Object input) {
      Launcher launcher = this.holder.launcher;
      Unit unit;
      if (launcher != null) {
         launcher.launch(input);
         unit = Unit.INSTANCE;
      } else {
         unit = null;
      }

      if (unit == null) {
         ErrorReporter2.fail("Launcher has not been initialized");
      }

   }
}
