package unnamed

import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * The emoji picker's store of recently used emoji, kept as JSON in the app's preferences
 * (ServiceFactory names it RecentEmojiStore).
 */
class EmojiMapper(val preferences: SharedPreferences, val gson: Gson)
