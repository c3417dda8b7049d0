package unnamed

/**
 * Who handles the clicks of a link preview (PostCrawlView.listener): PostCrawlClickListener hands
 * them to the message composer that set itself as the listener.
 */
interface PostCrawlListener
