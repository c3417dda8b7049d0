package unnamed

import com.valvodor.loyalfanscreator.viewmodel.main.MainMenuViewModel

/**
 * MainMenuViewModel's answers, by kind: 3 the notifications count, 4 the unread messages count
 * (each sets its tab's badge), 17 and 18 a count that failed to load (logged; the badge keeps
 * its value).
 */
class MainMenuConsumer(private val viewModel: MainMenuViewModel, private val kind: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            3 -> viewModel.notificationCount.value = value as Int
            4 -> viewModel.messageCount.value = value as Int
            17 -> AppLogger.instance.warn("notifications count not loaded: $value")
            18 -> AppLogger.instance.warn("unread messages count not loaded: $value")
            else -> throw IllegalArgumentException("MainMenuConsumer kind $kind")
        }
    }

    companion object {
        /** The count in a counter answer: a number, or an object whose "count" is one. */
        @JvmStatic
        fun count(response: Any?): Int = when (response) {
            is Number -> response.toInt()
            is Map<*, *> -> (response["count"] as? Number)?.toInt() ?: 0
            else -> 0
        }
    }
}
