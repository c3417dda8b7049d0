/*
 * Turns a conversation-details response into a single MessagesResult emission. Each message
 * response becomes a Message carrying the logged-in user's id and the stored slug, and the batch
 * is saved. The loaded conversation with the same partner slug is then updated from the response
 * and saved; if none matches, a fresh conversation is built from the response. Messages are then
 * read back by the partner slug and returned with a paging cursor.
 */
package unnamed;

import com.valvodor.loyalfanscreator.conversationlib.entity.Conversation;
import com.valvodor.loyalfanscreator.conversationmedialib.response.ConversationDetailsResponse;
import com.valvodor.loyalfanscreator.conversationmedialib.response.MessageResponse;
import com.valvodor.loyalfanscreator.data.database.LFDatabase_Impl;
import com.valvodor.loyalfanscreator.data.database.entity.Message;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ConversationDetailsMapper implements Consumer2 {

    /** The Message table. */
    public final ConversationState messageStore;

    public final AppPrefsCameraHelper userPrefs;

    /** The conversations loaded for the list; the changed ones are kept there. */
    public final ConversationRepository conversationStore;

    /**
     * Passed unchanged into every Message built from the response.
     */
    public final String messageSlug;

    public ConversationDetailsMapper(ConversationState messageStore, AppPrefsCameraHelper userPrefs,
                                     ConversationRepository conversationStore, String messageSlug) {
        this.messageStore = messageStore;
        this.userPrefs = userPrefs;
        this.conversationStore = conversationStore;
        this.messageSlug = messageSlug;
    }

    @Override
    public final Object apply(Object response) {
        ConversationDetailsResponse conversationDetailsResponse = (ConversationDetailsResponse) response;
        Iterable<MessageResponse> iterable = conversationDetailsResponse.getMessages();

        ConversationState conversationState = this.messageStore;
        Iterable messageResponses = iterable;
        // The list takes its starting capacity from the response when that is a collection, and 10
        // otherwise.
        Collection destination = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(messageResponses, 10)));

        for (Object element : messageResponses) {
            MessageResponse it = (MessageResponse) element;
            String loggedInUserUuid = this.userPrefs.getLoggedInUserUuid();
            String slug = this.messageSlug;
            Message item = Message.Companion.fromMessageResponse(it, loggedInUserUuid, slug);
            destination.add(item);
        }

        List messages = (List) destination;

        // The insert runs in one transaction, so the batch is stored as a whole.
        conversationState.saveMessages(messages);
        Conversation conversation = null;
        String partnerSlug = conversationDetailsResponse.getPartner().getSlug();
        // The loop has no break, so when several loaded conversations share the partner slug, the
        // last one is the one updated.
        for (Conversation loaded : this.conversationStore.conversationUpdates.getValue()) {
            if (loaded.getPartner().getSlug().equals(partnerSlug)) {
                conversation = loaded;
            }
        }
        Conversation updatedConversation = conversation;

        if (conversation != null) {
            updatedConversation.setMute(conversationDetailsResponse.isMute());
            // Missing block, blocked and read flags default to false.
            updatedConversation.setBlock(conversationDetailsResponse.isBlock() != null ? conversationDetailsResponse.isBlock().booleanValue() : false);
            updatedConversation.setBlocked(conversationDetailsResponse.isBlocked() != null ? conversationDetailsResponse.isBlocked().booleanValue() : false);
            updatedConversation.setRead(conversationDetailsResponse.isRead() != null ? conversationDetailsResponse.isRead().booleanValue() : false);
            updatedConversation.setMessagePrice(conversationDetailsResponse.getMessagePricing());
            updatedConversation.getPartner().setFriendGroups(conversationDetailsResponse.getPartner().getFriendGroups());
            updatedConversation.getPartner().setBlockStatus(conversationDetailsResponse.getPartner().getBlockStatus());
            updatedConversation.getPartner().setFriendshipStatus(conversationDetailsResponse.getPartner().getFriendshipStatus());
            // blockingGet holds the calling thread until the save finishes.
            this.conversationStore.saveConversation(updatedConversation).blockingGet();
        } else {
            // A conversation built here is returned without being saved.
            updatedConversation = Conversation.Companion.fromConversationDetailsResponse(conversationDetailsResponse);
        }

        List messages2 = conversationState.getMessagesByConversationId(updatedConversation.getPartner().getSlug());
        String nextPageToken = conversationDetailsResponse.getNextPageToken();
        // A null or empty token means there is no further page, and the cursor stays null.
        boolean hasMorePages = nextPageToken != null && nextPageToken.length() != 0;

        String cursorMessageId = null;
        if (hasMorePages) {
            // The cursor is the id of the last message read back; an empty list leaves it null.
            Message message = (Message) CollectionsKt.lastOrNull(messages2);
            if (message != null) {
                cursorMessageId = message.getMessageId();
            }
        }

        return io.reactivex.rxjava3.core.Observable.just(new MessagesResult(updatedConversation, messages2, cursorMessageId, false));
    }
}
