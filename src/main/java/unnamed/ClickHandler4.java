/*
 * Click listener for an ExpirationDateDialogFragment that closes the dialog on every click.
 */
package unnamed;

import android.view.View;

public final class ClickHandler4 implements View.OnClickListener {
    public final ExpirationDateDialogFragment owner;
    public final int kind;

    public ClickHandler4(ExpirationDateDialogFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final void onClick(View view) {
        // kind 0 and every other kind take the same path: both call dismiss() on owner.
        switch (kind) {
            case 0:
                owner.dismiss();
                break;
            default:
                owner.dismiss();
                break;
        }
    }
}
