/*
 * Dialog button handler that passes the bound message to the fragment's
 * ConversationDetailsViewModel and then dismisses the dialog. The action fixed at construction
 * sets the flag given to onMessageAction: action 1 passes false, while 0 and any other value pass
 * true.
 */
package unnamed;

import android.content.DialogInterface;

import com.valvodor.loyalfanscreator.data.database.entity.Message;
import com.valvodor.loyalfanscreator.viewmodel.ConversationDetailsViewModel;

public final class MessageActionListener implements DialogInterface.OnClickListener {
    public final int action;
    public final PrivateConversationDetailsFragment fragment;
    public final Message message;

    public MessageActionListener(PrivateConversationDetailsFragment privateConversationDetailsFragment, Message message, int i) {
        this.action = i;
        this.fragment = privateConversationDetailsFragment;
        this.message = message;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        // The button index given to onClick is not used; only the stored action picks the branch.
        int action = this.action;
        Message message = this.message;
        // getViewModel is cast to ConversationDetailsViewModel on every click, so the fragment
        // must supply that type.
        BaseLFFragment baseLFFragment2 = this.fragment;
        switch (action) {
            case 0:
                ((ConversationDetailsViewModel) baseLFFragment2.getViewModel()).onMessageAction(true, message);
                dialog.dismiss();
                return;
            case 1:
                ((ConversationDetailsViewModel) baseLFFragment2.getViewModel()).onMessageAction(false, message);
                dialog.dismiss();
                return;
            default:
                ((ConversationDetailsViewModel) baseLFFragment2.getViewModel()).onMessageAction(true, message);
                dialog.dismiss();
                return;
        }
    }
}
