/*
 * Gson type token carrying the generic List<MessageReactionsResult> type for deserialization.
 */
package unnamed

import com.valvodor.loyalfanscreator.data.database.entity.MessageReactionsResult
import com.google.gson.reflect.TypeToken

class MessageReactionsListType : TypeToken<List<MessageReactionsResult>>()
