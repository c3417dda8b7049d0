/*
 * One click listener class serves two buttons of a ConversationMenuViewState, choosing the owner's
 * handler from an integer kind fixed at construction.
 */
package unnamed;

import android.view.View;

public final class ClickDispatcher2 implements View.OnClickListener {
    public final int kind;
    public final ConversationMenuViewState owner;

    public ClickDispatcher2(ConversationMenuViewState owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ConversationMenuViewState owner = this.owner;
        // kind 0 runs the edit-sidebar handler; every other value, for example 1, falls to the
        // save-button handler.
        switch (this.kind) {
            case 0: {
                owner.editSidebarClickListener.invoke();
                break;
            }
            default: 
                owner.saveButtonClickListener.invoke();
                break;
        }
    }
}
