/*
 * Rx consumer that feeds one value into ConversationDetailsViewModel, with type choosing how that
 * value is read. Type 0 takes a page of messages, 1 a conversation, and 2 a Boolean that triggers
 * a refresh. Type 3 ignores the value and sends a typing event over the socket. Any other type
 * takes a messages result and also marks the conversation as loaded.
 */
package unnamed;

import com.valvodor.loyalfanscreator.conversationlib.entity.Conversation;
import com.valvodor.loyalfanscreator.manager.socket.event.TypingEvent;
import com.valvodor.loyalfanscreator.userlib.model.User;
import com.valvodor.loyalfanscreator.viewmodel.ConversationDetailsViewModel;

public final class ConversationDetailsConsumer implements io.reactivex.rxjava3.functions.Consumer<Object> {
   public final int type;
   public final ConversationDetailsViewModel viewModel;

   public ConversationDetailsConsumer(ConversationDetailsViewModel viewModel, int type) {
      this.type = type;
      this.viewModel = viewModel;
   }

   @Override
   public final void accept(Object o) {
      int type = this.type;
      ConversationDetailsViewModel viewModel = this.viewModel;
      switch (type) {
      case 0: {
         MessagesResult result = (MessagesResult) o;
         // getClass here only forces a NullPointerException on a null value, before any view model
         // state changes.
         result.getClass();
         // Emitted before the null check, so the cache hears of every result, even one without a
         // conversation.
         viewModel.getMessageCache().events.tryEmit(Boolean.TRUE);
         Conversation conversation = result.getConversation();
         if (conversation != null) {
            viewModel.setPendingSlug(result.getNextPageToken());
            viewModel.setConversation(conversation);
            viewModel.updateMessages((java.util.List) result.getMessages());
         }
         return;
      }
      case 1: {
         Conversation conversation = (Conversation) o;
         conversation.getClass();
         viewModel.setConversation(conversation);
         return;
      }
      case 2: {
         ((Boolean) o).getClass();
         viewModel.refreshConversation();
         return;
      }
      case 3: {
         AppLogger.instance.debug("Emit typing event");
         SocketManager socketEmitter = viewModel.getSocketEmitter();
         String conversationId = viewModel.getPartnerUid();
         User user = viewModel.getUser();
         String uid;
         // Without a user or a uid, the event is still sent, with an empty uid.
         if (user == null || (uid = user.getUid()) == null) {
            uid = "";
         }
         Class<TypingEvent> eventClass = TypingEvent.class;
         // The partner's uid goes into the event's first argument, named conversationId here.
         TypingEvent event = new TypingEvent(conversationId, uid);
         socketEmitter.emit(eventClass, event, "private-live-typing");
         return;
      }
      default: {
         MessagesResult result = (MessagesResult) o;
         result.getClass();
         viewModel.updateMessages((java.util.List) result.getMessages());
         viewModel.getConversationLoaded().setValue(Boolean.TRUE);
         return;
      }
      }
   }
}
