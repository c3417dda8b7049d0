/*
 * Handles a click on a dialog button for a MessageDialogFragment2, with the kind fixed at
 * construction choosing the action. Kind 0 runs the action of the owner's callback, and any other
 * kind dismisses the owner's dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MessageDialogFragment2 owner;

    public DialogButtonListener(MessageDialogFragment2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        MessageDialogFragment2 owner = this.owner;
        // The which argument is ignored. A null callback, null action or null dialog makes the
        // click do nothing.
        switch (kind) {
            case 0:
                CallbackHolder callbackHolder = owner.getCallback();
                if (callbackHolder != null) {
                    Function0 action = callbackHolder.action;
                    if (action != null) {
                        action.invoke();
                    }
                    return;
                }
                return;
            default:
                Dialog dialog = owner.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
