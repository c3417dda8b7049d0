package unnamed

/** One request of the fan discounts list: search text, sort field and direction, and the page. */
data class FanDiscountsSearchParams(
    val search: String?,
    val sort: String,
    val direction: String,
    @JvmField val page: Int
)
