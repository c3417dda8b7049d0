package unnamed

/**
 * Server-side encoding of media-cloud videos and GIFs picked for a story or a post.
 */
class MediaCloudRepository(@JvmField val api: MediaCloudEncodeApi)
