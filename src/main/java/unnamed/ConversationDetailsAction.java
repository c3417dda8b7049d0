/*
 * Handles invalidate for a conversation details screen by asking the fragment's view model to fire
 * its activityProvider trigger. The type fixed at construction selects a switch branch, but branch
 * 0 and every other value make the same call.
 */
package unnamed;

import com.valvodor.loyalfanscreator.viewmodel.ConversationDetailsViewModel;

public final class ConversationDetailsAction extends ConstraintChains {

    public final int type;

    public final PrivateConversationDetailsFragment fragment;

    public ConversationDetailsAction(int i, PrivateConversationDetailsFragment privateConversationDetailsFragment) {
        this.type = i;
        this.fragment = privateConversationDetailsFragment;
    }

    @Override
    public final void invalidate() {
        // getViewModel's result is cast to ConversationDetailsViewModel, so any other view model
        // type throws ClassCastException here.
        int i = this.type;
        PrivateConversationDetailsFragment privateConversationDetailsFragment = this.fragment;
        switch (i) {
            case 0:
                ((ConversationDetailsViewModel) privateConversationDetailsFragment.getViewModel()).activityProvider.trigger();
                break;
            default:
                ((ConversationDetailsViewModel) privateConversationDetailsFragment.getViewModel()).activityProvider.trigger();
                break;
        }
    }
}
