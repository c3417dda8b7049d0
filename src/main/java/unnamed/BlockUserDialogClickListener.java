/*
 * Handles clicks in the block-user dialog, with the action code given at construction choosing
 * what a click does. Code 0 dismisses the fragment's dialog if getDialog returns one. Every other
 * code reads the user id stored under ".userId.key" in the view model's key-value store, uses an
 * empty string when nothing is stored, and passes a new BlockUserAction to observeViewState.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.valvodor.loyalfanscreator.blockuser.ui.BlockUserDialogViewModel;

public final class BlockUserDialogClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View it) {
      // Only 0 to 3 have their own cases; any other value, negative or above 3, takes the default
      // branch, which builds the action with 9.
      switch (this.action) {
         case 0: {
            Dialog dialog = this.fragment.getDialog();
            if (dialog != null) dialog.dismiss();
         }
         break;
         case 1: {
            BlockUserDialogViewModel viewModel = (BlockUserDialogViewModel) this.fragment.getViewModel();
            String userId = (String) viewModel.keyValueStore.get(".userId.key");
            // Code 1 passes 8 and code 2 passes 10 as the third BlockUserAction argument; code 3
            // instead uses the two-argument constructor, with the user id before the view model.
            viewModel.observeViewState(
                  new BlockUserAction(
                        viewModel, userId != null ? userId : "", 8
                  ));
         }
         break;
         case 2: {
            BlockUserDialogViewModel viewModel = (BlockUserDialogViewModel) this.fragment.getViewModel();
            String userId = (String) viewModel.keyValueStore.get(".userId.key");
            viewModel.observeViewState(
                  new BlockUserAction(
                        viewModel, userId != null ? userId : "", 10
                  ));
         }
         break;
         case 3: {
            BlockUserDialogViewModel viewModel = (BlockUserDialogViewModel) this.fragment.getViewModel();
            String userId = (String) viewModel.keyValueStore.get(".userId.key");
            viewModel.observeViewState(
                  new BlockUserAction(
                        userId != null ? userId : "", viewModel
                  ));
         }
         break;
         default: {
            BlockUserDialogViewModel viewModel = (BlockUserDialogViewModel) this.fragment.getViewModel();
            String userId = (String) viewModel.keyValueStore.get(".userId.key");
            viewModel.observeViewState(
                  new BlockUserAction(
                        viewModel, userId != null ? userId : "", 9
                  ));
         }
      }
   }

   public BlockUserDialogClickListener(BlockUserDialog fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   /**
    * Read on every click; it never changes after construction, so one listener instance always
    * performs the same action.
    */
   public final int action;
   public final BlockUserDialog fragment;
}
