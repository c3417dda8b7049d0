/*
 * On dispose, finishes the target and then null-checks its parentState through getClass. The type
 * value selects a branch, and each shown branch runs the same two steps.
 */
package unnamed;

public final class DisposableAction implements DisposeCallback {
   public final int type;
   public final TransitionState2 target;

   public DisposableAction(TransitionState2 target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void dispose() {
      switch(this.type) {
      case 0:
         this.target.finish();
         this.target.parentState.getClass();
         return;
      default:
         this.target.finish();
         this.target.parentState.getClass();
      }
   }
}
