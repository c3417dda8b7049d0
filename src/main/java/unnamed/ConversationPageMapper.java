/*
 * Turns one conversations response into a search result page. The page pairs the search input held
 * in the parameters since construction with the response's next-page token. Its conversations are
 * converted to the older entity form.
 */
package unnamed;

import com.valvodor.loyalfanscreator.conversationlib.entity.ConversationV2;
import com.valvodor.loyalfanscreator.conversationlib.response.GetConversationsResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ConversationPageMapper implements Consumer2 {
    public final GetConversationsParameters parameters;

    public ConversationPageMapper(GetConversationsParameters getConversationsParameters) {
        this.parameters = getConversationsParameters;
    }

    @Override
    public final Object apply(Object response) {
        GetConversationsParameters getConversationsParameters = this.parameters;
        GetConversationsResponse getConversationsResponse = (GetConversationsResponse) response;
        // getClass() only throws NullPointerException on a null response before any field is read.
        getConversationsResponse.getClass();
        String searchInput = getConversationsParameters.searchInput;
        String nextPageToken = getConversationsResponse.getNextPageToken();
        List list;
        Iterable<ConversationV2> conversations = getConversationsResponse.getConversations();
        // A null conversation list yields an empty list, so the result carries a non-null list
        // either way.
        if (conversations != null) {
            // collectionSizeOrDefault gives the real size when the iterable is a collection, else
            // 10, used only as initial capacity.
            list = (List)new ArrayList(CollectionsKt.collectionSizeOrDefault(conversations, 10));
            for (final ConversationV2 conversationV2 : conversations) {
                // Each item goes through the companion's toConversationV1, keeping the response
                // order.
                list.add((Object)ConversationV2.Companion.toConversationV1(conversationV2));
            }
        } else {
            list = CollectionsKt.emptyList();
        }
        return new SearchResult(searchInput, nextPageToken, list);
    }
}
