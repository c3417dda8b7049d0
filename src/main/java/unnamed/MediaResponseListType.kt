/*
 * Gson type token for a nullable list of nullable MessageMediaResponse items.
 */
package unnamed

import com.valvodor.loyalfanscreator.conversationmedialib.response.MessageMediaResponse
import com.google.gson.reflect.TypeToken

class MediaResponseListType : TypeToken<List<MessageMediaResponse?>?>()
