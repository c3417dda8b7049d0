/*
 * Click listener for a message row's views that does one of two things, chosen by kind. Kind 0
 * asks the adapter's callbacks to schedule a scroll after the keyboard for the row's container and
 * the message. Any other kind forwards the media gallery and the message to the adapter listener's
 * onMediaClick.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.valvodor.loyalfanscreator.data.database.entity.Message;
import com.valvodor.loyalfanscreator.ui.view.gallery.MediaBundleGalleryView;

public final class ReactionClickListener implements View.OnClickListener {

    /**
     * Selects the click action: 0 for the scroll request, anything else for the media click.
     */
    public final int kind;

    public final MessageViewHolder adapter;

    public final OwnMediaBundleMessageBinding holder;

    public final Message message;

    public ReactionClickListener(MessageViewHolder adapter, OwnMediaBundleMessageBinding holder,
                                 Message message, int kind) {
        this.kind = kind;

        this.adapter = adapter;
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        OwnMediaBundleMessageBinding holder = this.holder;
        MessageViewHolder adapter = this.adapter;
        switch (kind) {
            case 0: {
                MessageListAdapter callbacks = adapter.getCallbacks();
                LinearLayout container = holder.messageRow;
                Message message = this.message;
                // A new MessageViewHolderAction built from 3, the adapter and the message travels
                // with the request, followed by the flags true, false, false, false.
                callbacks.scheduleScrollAfterKeyboard(container, message,
                        new MessageViewHolderAction(3, adapter, message), true, false, false, false);
                return;
            }
            default: {
                // Every kind other than 0 ends up here, so holder.mediaGallery must be a
                // MediaBundleGalleryView. The holder's media listener is its MessageActionHandler.
                adapter.getListener().onMediaClick(holder.mediaGallery, this.message);
                return;
            }
        }
    }
}
