/*
 * Gson type token capturing the full List<RecentEmojiData> type despite erasure.
 */
package unnamed

import com.valvodor.loyalfanscreator.emojilib.model.RecentEmojiData
import com.google.gson.reflect.TypeToken

class RecentEmojiListToken : TypeToken<List<RecentEmojiData>>() {
}
