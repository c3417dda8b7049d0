/*
 * Dialog button listener whose fixed kind selects the action on the owning fragment's callback.
 * Kind 0 calls invalidate, and every other kind calls reset. When the callback is null, a click
 * does nothing.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final int kind;
    public final ConfirmDialogFragment owner;

    public DialogClickListener2(ConfirmDialogFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
		int kind = this.kind;
		ConfirmDialogFragment owner = this.owner;
		switch(kind) {
			case 0:
           // The callback is read from the owner at click time, not at construction, so a callback
           // assigned after this listener was created is still reached.
           ConstraintChains callback = owner.callback;
				if (callback != null) {
					callback.invalidate();
				}

				return;
			default:
				callback = owner.callback;
				if (callback != null) {
					callback.reset();
				}
		}
    }
}
