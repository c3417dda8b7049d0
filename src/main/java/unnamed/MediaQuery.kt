package unnamed

/** Which media of a conversation the media screen lists: the partner, the media type (empty: all) and the page. */
data class MediaQuery(val partnerSlug: String, val mediaType: String, val page: Int)
