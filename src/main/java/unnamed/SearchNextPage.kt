package unnamed

import com.valvodor.loyalfanscreator.userlib.model.User

/** One page of a followers search: the followers found, for the text searched, and the next page's token. */
data class SearchNextPage(
    @JvmField val nextPageToken: String?,
    @JvmField val result: List<User>,
    @JvmField val searchInput: String,
)
