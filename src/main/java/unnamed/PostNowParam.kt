package unnamed

/** The scheduled post (audio, bundle) to publish at once (ScheduledPostRepository.postNow). */
data class PostNowParam(@JvmField val postId: String)
