/*
 * Refreshes the helper's list of enabled accessibility services whenever touch exploration
 * changes; the new state itself is unused.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
   public final AccessibilityHelper helper;

   public TouchExplorationListener(AccessibilityHelper helper) {
      this.helper = helper;
   }

   @Override
   public final void onTouchExplorationStateChanged(boolean enabled) {
      AccessibilityHelper helper = this.helper;
      // -1 is FEEDBACK_ALL_MASK, so services of every feedback type are listed.
      helper.enabledServices = helper.accessibilityManager.getEnabledAccessibilityServiceList(-1);
   }
}
