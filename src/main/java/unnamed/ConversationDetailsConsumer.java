package unnamed;

import com.valvodor.loyalfanscreator.conversationlib.entity.Conversation;
import com.valvodor.loyalfanscreator.manager.socket.event.TypingEvent;
import com.valvodor.loyalfanscreator.userlib.model.User;
import com.valvodor.loyalfanscreator.viewmodel.ConversationDetailsViewModel;

/**
 * Routes stream values to the conversation view model; type selects the action.
 */
public final class ConversationDetailsConsumer implements ValueConsumer {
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
         result.getClass();
         // Signalled before the null check, so it fires even when no conversation came back.
         viewModel.messageCache.subject.onNext(Boolean.TRUE);
         Conversation conversation = result.conversation;
         // When there is no conversation, the page token and the messages are left unchanged.
         if (conversation != null) {
            viewModel.pendingSlug = result.nextPageToken;
            viewModel.setConversation(conversation);
            viewModel.mergeMessages(result.messages);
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
         viewModel.loadMessages();
         return;
      }
      case 3: {
         AppLogger.forest.debug("Emit typing event");
         SocketEmitter socketEmitter = viewModel.socketEmitter;
         String conversationId = viewModel.getConversationId();
         User user = viewModel.currentUser;
         String uid;
         if (user == null || (uid = user.getUid()) == null) {
            // Without a user or uid, the typing event is sent with an empty uid.
            uid = "";
         }
         Class<TypingEvent> eventClass = TypingEvent.class;
         TypingEvent event = new TypingEvent(conversationId, uid);
         viewModel.addDisposable(socketEmitter.emit(new SocketEvent(eventClass, event, "private-live-typing")));
         return;
      }
      // Merges messages, then marks the conversation as loaded.
      default: {
         MessagesResult result = (MessagesResult) o;
         result.getClass();
         viewModel.mergeMessages(result.messages);
         viewModel.conversationLoaded.setValue(Boolean.TRUE);
         return;
      }
      }
   }
}
