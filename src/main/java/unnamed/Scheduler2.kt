package unnamed

import android.content.SharedPreferences
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.function.Supplier

/**
 * The conversations' theme store: for each partner, the chosen theme colour ([primaryItems]) and
 * background ([secondaryItems]). The theme dialog saves a choice to [prefs] as JSON and pushes the
 * new list here; open conversations follow [primaryFlow] and [secondaryFlow].
 */
class Scheduler2(val prefs: SharedPreferences, val gson: Gson) {
    @JvmField
    val primaryItems: BehaviorSubject<List<ConversationPreference>> = BehaviorSubject.createDefault(emptyList())

    @JvmField
    val secondaryItems: BehaviorSubject<List<ConversationPreference>> = BehaviorSubject.createDefault(emptyList())

    val primaryFlow: Observable<List<ConversationPreference>> get() = primaryItems
    val secondaryFlow: Observable<List<ConversationPreference>> get() = secondaryItems

    /** The chosen colour id of each partner. */
    val themeColor = Supplier { byPartner(primaryItems) }

    /** The chosen background id of each partner. */
    val themeBackground = Supplier { byPartner(secondaryItems) }

    private fun byPartner(items: BehaviorSubject<List<ConversationPreference>>): Map<String, String> =
        items.value.orEmpty().associate { it.conversationId to it.value }
}
