package unnamed

import com.valvodor.loyalfanscreator.postlib.model.body.HashtagSuggestionBody
import com.valvodor.loyalfanscreator.postlib.response.HashtagSuggestionsResponse
import kotlin.coroutines.cancellation.CancellationException

class HashtagSuggestionFetcher(val hashtagApi: PostApi2) {

    suspend fun fetchHashtagSuggestions(query: String): Result<HashtagSuggestionsResponse> {
        // Any Exception other than coroutine cancellation becomes a failure Result. An empty
        // query sends just "#".
        return try {
            val result = hashtagApi.fetchHashtagSuggestions(
                HashtagSuggestionBody(query = "#$query")
            )
            // An empty answer counts as a failure.
            Result.success(checkNotNull(result))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
