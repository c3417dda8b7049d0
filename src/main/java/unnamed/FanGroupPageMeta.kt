package unnamed

/**
 * One page request of the fan-groups list; FanRepository turns it into the request body.
 */
data class FanGroupPageMeta(
    @JvmField val search: String?,
    @JvmField val sort: String?,
    @JvmField val category: String?,
    @JvmField val page: Int
)
