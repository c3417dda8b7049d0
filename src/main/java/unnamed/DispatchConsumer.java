/*
 * Responds to a confirmed dialog by popping the back stack of the EditProfileFragment's parent
 * fragment manager. Every kind value takes this same action, and the confirmed action is never
 * read.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class DispatchConsumer implements ConfirmationDialogListener {
    public final int kind;
    public final EditProfileFragment source;

    public DispatchConsumer(EditProfileFragment source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void onConfirmed(@NotNull ConfirmAction action) {
        int kind = this.kind;
        EditProfileFragment source = this.source;
        switch (kind) {
            case 0:
                source.getParentFragmentManager().popBackStack();
                return;
            default:
                source.getParentFragmentManager().popBackStack();
        }
    }
}
