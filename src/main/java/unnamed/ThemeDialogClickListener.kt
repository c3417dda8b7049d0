/*
 * Handles two dialog buttons for a conversation theme picker. Mode 0 only dismisses the dialog;
 * any other mode saves the selected theme color and background for the current partner, then
 * dismisses. Each saved list holds ConversationPreference entries keyed by conversation id. The
 * list is merged through updateColorList, written to SharedPreferences as Gson JSON under a key
 * ending in the logged-in user's uuid, and pushed to the matching stream so observers see the new
 * list.
 */
package unnamed

import android.view.View
import com.valvodor.loyalfanscreator.conversationsettings.ui.dialog.ChangeThemeDialogViewModel

class ThemeDialogClickListener : View.OnClickListener {
    private val mode: Int
    private val owner: ChangeThemeDialogFragment

    constructor(owner: ChangeThemeDialogFragment, mode: Int) {
        this.mode = mode
        this.owner = owner
    }

    /**
     * Appends a new preference when no entry has partnerId; otherwise replaces the value of every
     * matching entry. Example: [(a, red)] with b and blue gives [(a, red), (b, blue)], while a and
     * blue gives [(a, blue)].
     */
    private fun updateColorList(preferences: MutableList<ConversationPreference>, partnerId: String, value: String): List<ConversationPreference> {
        val index = preferences.indexOfFirst { it.conversationId == partnerId }
        if (index < 0) return (preferences + ConversationPreference(partnerId, value)).toMutableList()
        val updated = ArrayList(preferences)
        for (i in updated.indices) {
            val preference = updated.get(i)
            if (preference.conversationId == partnerId) {
                updated.set(i, preference.copy(preference.conversationId, value))
            }
        }
        return ArrayList(updated)
    }

    override fun onClick(view: View?) {
        val fragment = this.owner
        when (this.mode) {
            0 -> fragment.dialog?.dismiss()
            else -> {
                val model = fragment.themeViewModel
                val settings: Scheduler2 = model.settings
                // A missing partner id falls back to an empty string, which is then stored as a
                // conversation id like any other.
                val partnerId: String = model.preferences.get<String>("PartnerId.key") ?: ""
                // An empty selection skips saving, so the stored list for that kind stays
                // unchanged.
                if (model.selectedTheme.length > 0) {
                    val sid = settings.session.loggedInUserUuid
                    val currentListColor = settings.primaryItems.value
                    val currentColors = if (currentListColor != null) ArrayList(currentListColor) else ArrayList<ConversationPreference>()
                    val updatedColors = updateColorList(
                        currentColors,
                        partnerId,
                        model.selectedTheme
                    )
                    // The TypeToken supplies the generic list type, so Gson serializes the
                    // elements as ConversationPreference.
                    val json = settings.gson.toJson(updatedColors, object : com.google.gson.reflect.TypeToken<ArrayList<ConversationPreference>>() {}.type)
                    settings.prefs.edit().putString(".themeColor.key_$sid", json).apply()
                    settings.primaryItems.onNext(updatedColors)
                }
                if (model.selectedBackground.length > 0) {
                    val sid = settings.session.loggedInUserUuid
                    val currentListBackground = settings.secondaryItems.value
                    val list = if (currentListBackground != null) ArrayList(currentListBackground) else ArrayList<ConversationPreference>()
                    val updatedBackground = updateColorList(
                        list,
                        partnerId,
                        model.selectedBackground
                    )
                    val jsonData = settings.gson.toJson(updatedBackground, object : com.google.gson.reflect.TypeToken<ArrayList<ConversationPreference>>() {}.type)
                    settings.prefs.edit().putString(".themeBackgroundColor.key_$sid", jsonData).apply()
                    settings.secondaryItems.onNext(updatedBackground)
                }
                fragment.dialog?.dismiss()
            }
        }
    }
}
