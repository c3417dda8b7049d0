/*
 * Click callback bound to a call view holder and one message; invoking it passes that message to
 * the holder's onMessageClick, and both variant values make the same call.
 */
package unnamed;

import com.valvodor.loyalfanscreator.data.database.entity.Message;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MessageActionInvoker implements Function0 {
    public final int variant;
    public final CallViewHolder owner;
    public final Message message;

    public MessageActionInvoker(CallViewHolder callViewHolder, Message message, int i) {
        this.variant = i;
        this.owner = callViewHolder;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        // The message and holder are fixed at construction, so every invocation reports the same
        // message.
        Message message = this.message;
        CallViewHolder owner = this.owner;
        switch (this.variant) {
            case 0:
                owner.actions.onMessageClick(message);
                return Unit.INSTANCE;
            default:
                owner.actions.onMessageClick(message);
                return Unit.INSTANCE;
        }
    }
}
