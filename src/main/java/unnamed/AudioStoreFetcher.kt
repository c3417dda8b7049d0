/*
 * Fetches one post by its slug through the held service's api, waits on the RxJava result from a
 * coroutine, and copies the post's fields into an AudioStoreModel. The getters api, repository and
 * source all return the same holder, and getAudioFormSlugWithReactions only wraps the slug and
 * hands it to mapPostToAudioStore.
 */
package unnamed

import com.valvodor.loyalfanscreator.audiostorelib.model.AudioStoreModel
import kotlinx.coroutines.rx3.await

class AudioStoreFetcher(apiService: ApiServiceHolder, kind: Int) {

    val apiService: ApiServiceHolder = when (kind) {
        1,2,3,4,5,6,7,8,9 -> apiService
        else -> apiService
    }

    /** The same services under the names the reaction, tip, revenue and label screens give them. */
    val api: ApiServiceHolder get() = apiService
    val repository: ApiServiceHolder get() = apiService
    val source: ApiServiceHolder get() = apiService

    /**
     * The audio details screen's load of the audio with [slug] (the post with its reactions), as
     * [params] asks for it.
     */
    suspend fun getAudioFormSlugWithReactions(params: AudioDetailsParams, slug: String): AudioStoreModel =
        mapPostToAudioStore(AudioSlugParam(slug))

    /**
     * Suspends until the getPost stream emits, and if that stream errors, await rethrows the error
     * here. Only three fields get defaults: a null isDownloadable becomes false, a null slug
     * becomes an empty string, and null tagsReleaseForms becomes an empty list. Every other field
     * is copied as the response has it.
     */
    suspend fun mapPostToAudioStore(param: AudioSlugParam): AudioStoreModel {
        val response = apiService.api
            .getPost(param.audioSlug)
            .map { it.post }
            .await()

        return AudioStoreModel(
            id = response.id,
            audioObject = response.audioObject,
            content = response.content,
            originalContent = response.originalContent,
            cleanContent = response.cleanContent,
            hashtags = response.hashtags,
            createdAt = response.createdAt,
            downloadable = response.isDownloadable ?: false,
            isNew = response.isNew,
            audioPrice = response.postPrice,
            title = response.title,
            slug = response.slug ?: "",
            user = response.owner,
            reactions = response.reactions,
            comments = response.comments,
            totalTips = response.totalTips,
            reacted = response.reacted,
            shortUrl = response.shortUrl,
            tagsReleaseForms = response.tagsReleaseForms?.map {
                AddonsFormMapper.toTagModel(it)
            } ?: emptyList()
        )
    }
}
