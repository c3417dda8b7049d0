/*
 * Gson type token keeping the List<RecentEmojiData> generic type for deserialization.
 */
package unnamed

import com.valvodor.loyalfanscreator.emojilib.model.RecentEmojiData
import com.google.gson.reflect.TypeToken

internal class RecentEmojiListToken2 : TypeToken<List<RecentEmojiData>>()
