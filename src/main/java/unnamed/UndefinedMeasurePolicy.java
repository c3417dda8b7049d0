/*
 * Measure policy whose measure always throws IllegalStateException, whatever the scope,
 * measurables and constraints. The constructor message is passed only to the base class.
 */
package unnamed;

import java.util.List;

public final class UndefinedMeasurePolicy extends MeasurePolicyBase {
   public UndefinedMeasurePolicy(String message) {
      super(message);
   }

   @Override
   public final ViewModelContract measure(MeasureScope scope, List measurables, long constraints) {
      throw new IllegalStateException("Undefined measure and it is required");
   }
}
