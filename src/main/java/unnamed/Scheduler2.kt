package unnamed

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.function.Supplier

/**
 * The conversations' theme store: for each partner, the chosen theme colour ([primaryItems]) and
 * background ([secondaryItems]) of the signed-in creator ([session]). The theme dialog saves a choice
 * to [prefs] as JSON under the creator's keys and pushes the new list here; open conversations follow
 * [primaryFlow] and [secondaryFlow]. The lists start as the creator's stored ones.
 */
class Scheduler2(val prefs: SharedPreferences, val gson: Gson) {
    val session = AppPrefsCameraHelper(prefs, gson)

    @JvmField
    val primaryItems: BehaviorSubject<List<ConversationPreference>> =
        BehaviorSubject.createDefault(stored(".themeColor.key_"))

    @JvmField
    val secondaryItems: BehaviorSubject<List<ConversationPreference>> =
        BehaviorSubject.createDefault(stored(".themeBackgroundColor.key_"))

    val primaryFlow: Observable<List<ConversationPreference>> get() = primaryItems
    val secondaryFlow: Observable<List<ConversationPreference>> get() = secondaryItems

    /** The chosen colour id of each partner. */
    val themeColor = Supplier { byPartner(primaryItems) }

    /** The chosen background id of each partner. */
    val themeBackground = Supplier { byPartner(secondaryItems) }

    private fun stored(key: String): List<ConversationPreference> {
        val json = prefs.getString(key + session.loggedInUserUuid, null) ?: return emptyList()
        return gson.fromJson(json, object : TypeToken<ArrayList<ConversationPreference>>() {}.type)
    }

    private fun byPartner(items: BehaviorSubject<List<ConversationPreference>>): Map<String, String> =
        items.value.orEmpty().associate { it.conversationId to it.value }
}
