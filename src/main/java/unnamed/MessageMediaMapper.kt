package unnamed

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

/**
 * The media sent in one conversation, read from the backend: a page of the partner's messages with
 * media of one type (the media screens' source).
 */
class MessageMediaMapper(@JvmField val api: LoyalFansApi) {

    /** The newest page of the conversation's messages with media of [mediaType] (all types when empty). */
    fun observeMedia(partnerId: String, mediaType: String): Flowable<MediasBody> =
        api.getConversationMedias(partnerId, mediaType, null)
            .map { response -> MediasBody(response.medias?.filterNotNull() ?: emptyList(), response.nextPageToken) }

    /** A message deleted in the conversation: no copy is kept here, so its id is handed on for the list to drop. */
    fun deleteMessage(messageId: String): Single<String> = Single.just(messageId)
}
