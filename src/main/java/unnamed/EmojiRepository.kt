package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valvodor.loyalfanscreator.createstorylib.model.EmojiDataResponse
import com.valvodor.loyalfanscreator.emojilib.model.DisplayableCategory
import com.valvodor.loyalfanscreator.emojilib.model.DisplayableEmojiData

/**
 * The emoji set of the app, read from the "emoji.json" asset (unified code points, names and
 * category of each emoji) and grouped by category in the order the file gives.
 */
class EmojiRepository(val context: Context) {

    fun emojisState(): EmojiListState {
        val json = context.assets.open("emoji.json").bufferedReader().use { it.readText() }
        val listType = object : TypeToken<List<EmojiDataResponse>>() {}.type
        val emojis: List<EmojiDataResponse> = Gson().fromJson(json, listType)
        val items = ArrayList<DisplayableEmojiData>()
        val categories = ArrayList<DisplayableCategory>()
        for ((category, categoryEmojis) in emojis.groupBy { it.category }) {
            items.add(DisplayableEmojiData.DisplayableEmojiCategory(category))
            categoryEmojis.mapTo(items) { emoji ->
                val codePoints = emoji.unified.split("-").map { it.toInt(16) }.toIntArray()
                DisplayableEmojiData.DisplayableEmoji(emoji.name, emoji.shortName, String(codePoints, 0, codePoints.size))
            }
            categories.add(DisplayableCategory(category, 0))
        }
        return EmojiListState(items, categories, emptyList(), ObservableValue(null))
    }
}
