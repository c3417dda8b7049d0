/*
 * Bundles one page of messages with its conversation, next page token and dbLoaded flag.
 */
package unnamed

import com.valvodor.loyalfanscreator.conversationlib.entity.Conversation

data class MessagesResult(val conversation: Conversation?, val messages: List<Any>,
                               val nextPageToken: String?, val dbLoaded: Boolean)
