package unnamed

/** The video store's actions on one post (pin, unpin, delete) over the post service. */
class PostInteractor(val service: PostService)
