package unnamed

import com.valvodor.loyalfanscreator.audiostorelib.model.AudioStoreModel
import kotlinx.coroutines.rx3.await

class AudioStoreFetcher(apiService: ApiServiceHolder, kind: Int) {

    /**
     * Every kind yields the same apiService.
     */
    val apiService: ApiServiceHolder = when (kind) {
        1,2,3,4,5,6,7,8,9 -> apiService
        else -> apiService
    }

    suspend fun mapPostToAudioStore(param: AudioSlugParam): AudioStoreModel {
        val response = apiService.api
            .getPost(param.audioSlug)
            .map(MultiFunction.POST_EXTRACTOR)
            .await()

        return AudioStoreModel(
            id = response.id,
            audioObject = response.audioObject,
            content = response.content,
            originalContent = response.originalContent,
            cleanContent = response.cleanContent,
            hashtags = response.hashtags,
            createdAt = response.createdAt,
            isDownloadable = response.isDownloadable ?: false,
            isNew = response.isNew,
            postPrice = response.postPrice,
            title = response.title,
            slug = response.slug ?: "",
            owner = response.owner,
            reactions = response.reactions,
            comments = response.comments,
            totalTips = response.totalTips,
            reacted = response.reacted,
            shortUrl = response.shortUrl,
            addonsTagReleaseForms = response.tagsReleaseForms?.map {
                // Each release form is converted by AddonsFormMapper.
                AddonsFormMapper.toTagModel(it)
            } ?: emptyList()
        )
    }
}
