/*
 * Forwards a view click to its owner's handler, picking the call by kind.
 */
package unnamed;

import android.view.View;

public final class ClickHandler2 implements View.OnClickListener {

    public final int kind;
    public final ViewOwner owner;

    public ClickHandler2(ViewOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Read on every click, so a changed owner.handler is used.
        Constants1 constants = this.owner.handler;
        // Only kind 0 calls handlePrimaryClick; every other value calls handleClick.
        switch (this.kind) {
            case 0:
                constants.handlePrimaryClick();
                break;
            case 1 :
                constants.handleClick();
                break;
            case 2 :
                constants.handleClick();
                break;
            default:
                constants.handleClick();
        }
    }
}
