package unnamed

/** One conversations search: the text, the filter, the page token to continue from and the fan list (tab). */
data class GetConversationsParameters(
    @JvmField val searchInput: String,
    @JvmField val filter: SubscriberFilter,
    @JvmField val pageToken: String?,
    @JvmField val listId: Int?,
)
