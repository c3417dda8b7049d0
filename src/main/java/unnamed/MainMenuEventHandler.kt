package unnamed

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.valvodor.loyalfanscreator.viewmodel.main.MainMenuViewModel

/**
 * The main menu's pushes, by kind: 0 a private message arrived (the unread count is loaded
 * again), 1 the notifications counter changed (its new value, when the push carries one, else a
 * reload).
 */
class MainMenuEventHandler(gson: Gson?, val viewModel: MainMenuViewModel, val kind: Int) :
    JsonEventListener(gson, JsonObject::class.java) {
    override fun handleEvent(event: Any) {
        when (kind) {
            0 -> viewModel.loadUserProfile()
            else -> {
                val counter = (event as JsonObject).get("counter")
                if (counter != null && counter.isJsonPrimitive) {
                    viewModel.notificationCount.value = counter.asInt
                } else {
                    viewModel.loadNotifications()
                }
            }
        }
    }
}
