package unnamed

/**
 * The answer the create-post flow hands on once the backend accepted it (ResponseMapper6 kind 11,
 * CallbackSelector case 11): the mappers drop the response's content, so post is always null.
 */
data class CreatePostResponse(
    val post: Any?
)
