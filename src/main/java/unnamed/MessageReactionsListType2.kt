/*
 * Captures the type List<MessageReactionsResult> so that Gson can deserialize such lists.
 */
package unnamed

import com.valvodor.loyalfanscreator.data.database.entity.MessageReactionsResult
import com.google.gson.reflect.TypeToken

class MessageReactionsListType2 : TypeToken<List<MessageReactionsResult>>()
