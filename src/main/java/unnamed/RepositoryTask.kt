package unnamed

import com.valvodor.loyalfanscreator.conversationlib.response.GetConversationsResponse
import io.reactivex.rxjava3.functions.Function

/**
 * kind 20: the first page of conversations the launcher syncs is kept as JSON in the sync
 * repository's preferences, for the messages screen to show before its own load answers.
 */
class RepositoryTask(private val repository: SyncRepository, private val kind: Int) :
    Function<GetConversationsResponse, Any> {
    override fun apply(response: GetConversationsResponse): Any {
        when (kind) {
            20 -> {
                val store = repository.jsonPreferences
                store.preferences.edit().putString(".conversationsFirstPage.key", store.gson.toJson(response)).apply()
            }
            else -> throw IllegalArgumentException("RepositoryTask kind $kind")
        }
        return response
    }
}
