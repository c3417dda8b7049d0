/*
 * Handles a click by dismissing the owning dialog fragment through dismissInternal(false, false);
 * kind chooses between two branches that make that same call, so every click dismisses.
 */
package unnamed;

import android.view.View;

public final class DismissClickListener2 implements View.OnClickListener {
   public final int kind;
   public final CreateGroupDialogFragment owner;

   public DismissClickListener2(CreateGroupDialogFragment owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      BaseDialogFragment dialog = this.owner;
      if(kind != 0) {
         dialog.dismissInternal(false, false);
      } else {
         dialog.dismissInternal(false, false);
      }
   }
}
