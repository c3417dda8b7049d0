/*
 * Loads the signed-in creator's audio posts from the service and sends reactions to them.
 * fetchAudioStoreModels makes one request using the caller's limit and privacy and maps each post
 * to an AudioStoreModel. fetchAudioStoreCollection pages 24 at a time and wraps the outcome in
 * ApiResult. Every call reads the user slug from sessionStore at call time and waits on the Rx
 * response with await.
 */
package unnamed

import com.valvodor.loyalfanscreator.audiostorelib.model.AudioStoreModel
import com.valvodor.loyalfanscreator.audiostorelib.model.response.AudioStoreResult
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.postlib.model.body.AddReactionBody
import com.valvodor.loyalfanscreator.postlib.model.body.LoadAudioStoreBody
import kotlinx.coroutines.rx3.await

class AudioStoreRepository(
    val audioStoreApi: ApiServiceHolder,
    val sessionStore: AppPrefsCameraHelper,
) {
    /**
     * Request failures are not caught here and reach the caller.
     */
    suspend fun fetchAudioStoreModels(request: PrivacyParam): List<AudioStoreModel> {
        val slug = sessionStore.loggedInUserSlug
        // Uses the same body shape as fetchAudioStoreCollection, but with empty search text and
        // page fixed at 1, plus the caller's privacy.
        val postList =
            audioStoreApi.service.loadAudioStore(
                LoadAudioStoreBody(
                    slug,
                    "audio",
                    request.limit,
                    "",
                    1,
                    request.privacy,
                ),
            ).await().audioStoreList
        val arrayList = ArrayList<AudioStoreModel>(postList.size)
        for (post in postList) {
            // A missing downloadable flag becomes false and a missing slug becomes an empty
            // string. totalTips is converted to Double.
            arrayList.add(
                AudioStoreModel(
                    post.id,
                    post.audioObject,
                    post.content,
                    post.originalContent,
                    post.cleanContent,
                    post.hashtags,
                    post.createdAt,
                    post.isDownloadable ?: false,
                    post.isNew,
                    post.postPrice,
                    post.title,
                    post.slug ?: "",
                    post.owner,
                    post.reactions,
                    post.comments,
                    post.totalTips.toDouble(),
                    post.reacted,
                    post.shortUrl,
                ),
            )
        }
        return arrayList
    }

    /**
     * One page (from 1) of the signed-in creator's audio store matching the search text; the next
     * page is the one after it.
     */
    suspend fun fetchAudioStoreCollection(page: Int, query: String): ApiResult<AudioStoreResult> =
        try {
            val response = audioStoreApi.service.loadAudioStore(
                LoadAudioStoreBody(sessionStore.loggedInUserSlug, "audio", 24, query, page),
            ).await()
            // The next page is page + 1 even when the returned list is empty, so the result alone
            // gives no end-of-list signal.
            ApiResult.Success(AudioStoreResult(response.audioStoreList, page + 1))
        } catch (e: Exception) {
            // Any Exception, including one thrown by await, becomes ApiResult.Error instead of
            // propagating.
            ApiResult.Error(e)
        }

    /** Sets (or, sent again, takes back) the signed-in user's reaction on the audio. */
    suspend fun reactToAudio(reaction: String, audioId: String) =
        audioStoreApi.service.addReaction(AddReactionBody(reaction, audioId)).await()

    companion object {
        // @JvmField exposes the list as a plain static field to Java callers.
        @JvmField
        val DEFAULT_FILTERS: List<String> = listOf("STORE", "subscribers")
    }

}
