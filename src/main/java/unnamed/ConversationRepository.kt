package unnamed

/**
 * The creator's conversations: the messaging API ([api]), the local conversation store ([owner],
 * its ConversationDao) and the media store ([mediaDao]), with the paging state of the list (the
 * next page token and the ids of the user lists of the last page).
 */
class ConversationRepository(
    @JvmField val api: Any?,
    @JvmField val owner: Any?,
    @JvmField val mediaDao: Any?,
) {
    @JvmField
    var userIds: List<Any?> = emptyList()

    @JvmField
    var nextPageToken: String? = null
}
