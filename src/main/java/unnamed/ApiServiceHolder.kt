package unnamed

/**
 * The backend services the post, label and audio-store repositories share: the main API (posts by
 * slug), the post service (timelines, labels, audio store, deletion) and the messages API.
 */
class ApiServiceHolder(
    @JvmField val api: LoyalFansApi,
    @JvmField val service: PostService,
    @JvmField val messageApi: MessageApi
) {

    /** One message of the chat with the given partner. */
    fun getChatMessage(chatId: String, messageId: String) = messageApi.getMessage(chatId, messageId)
}
