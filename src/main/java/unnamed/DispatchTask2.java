/*
 * A task that, when run, asks FragmentNavigator to navigate back from its ReleaseFormFragment, and
 * it does so for every type value.
 */
package unnamed;

public final class DispatchTask2 extends UploadProgressIndicators {
   public final ReleaseFormFragment target;
   public final int type;

   @Override
   public final void run() {
      switch (this.type) {
         case 0:
            FragmentNavigator.navigateBack(this.target);
            return;
         default:
            FragmentNavigator.navigateBack(this.target);
      }
   }

   public DispatchTask2(ReleaseFormFragment target, int type) {
      super();
      this.type = type;
      this.target = target;
   }
}
