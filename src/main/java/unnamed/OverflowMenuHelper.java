/*
 * Menu popup forwarder for two anchors selected by mode. Mode 0 wraps an ActionMenuItemView and
 * reaches its popup through the item's callback and presenter. Mode 1 wraps an OverflowButton and
 * uses its presenter's overflow popup. Each overridden method switches on mode, and dismissal in
 * mode 0 falls back to PopupForwarder.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;

public final class OverflowMenuHelper extends PopupForwarder {
   public final int mode;
   public final View view;

   public OverflowMenuHelper(ActionMenuItemView itemView) {
      super(itemView);
      this.mode = 0;
      this.view = itemView;
   }

   @Override
   public final ShowablePopup getPopupCallback() {
      PopupMenuView noPopup = null;
      PopupMenuView popup;
      MenuPopupController controller;
      switch(this.mode) {
         case 0:
            // A null callback or a null controller yields a null popup rather than an exception.
            ItemPopupCallback callback = ((ActionMenuItemView)this.view).j0;
            popup = noPopup;
            if(callback != null) {
               controller = ((PresenterPopupCallback)callback).presenter.popupHelper;
               popup = noPopup;
               if(controller != null) {
                  popup = controller.getPopup();
               }
            }
            break;
         default:
            controller = ((OverflowButton)this.view).presenter.overflowPopup;
            popup = noPopup;
            if(controller != null) {
               popup = controller.getPopup();
            }
      }

      return popup;
   }

   @Override
   public final boolean showOverflowMenu() {
      boolean result;
      MenuItemInvoker invoker;
      switch(this.mode) {
         case 0:
            ActionMenuItemView itemView = (ActionMenuItemView)this.view;
            invoker = itemView.h0;
            result = false;
            // Succeeds only if the invoker returns true for e0 and a popup is showing afterwards.
            if(invoker != null && invoker.invokeItem(itemView.e0)) {
               ShowablePopup popup = this.getPopupCallback();
               if(popup != null && popup.isShowing()) {
                  result = true;
               }
            }
            break;
         default:
            ((OverflowButton)this.view).presenter.showOverflowMenu();
            // Mode 1 always reports true without checking whether the popup appeared.
            result = true;
      }

      return result;
   }

   /**
    * In mode 1 the forwarder's anchor and the stored view come from separate arguments.
    */
   public OverflowMenuHelper(OverflowButton button, OverflowButton anchor) {
      super(anchor);
      this.mode = 1;
      this.view = button;
   }

   @Override
   public boolean dismissOverflowMenu() {
      boolean result;
      switch(this.mode) {
         case 1:
            ActionMenuController presenter = ((OverflowButton)this.view).presenter;
            // While an open is pending, nothing is hidden and false is returned.
            if(presenter.pendingOpen != null) {
               result = false;
            } else {
               presenter.hideOverflowMenu();
               result = true;
            }
            break;
         default:
            result = super.dismissOverflowMenu();
      }

      return result;
   }
}
