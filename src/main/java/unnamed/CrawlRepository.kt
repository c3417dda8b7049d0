package unnamed

/**
 * The create-post screen's media duration reader over the conversation repository's file access
 * (ServiceFactory's durationReader slot of CreatePostViewModelV2; the offline-posts worker holds
 * one as its thumbnails interactor).
 */
class CrawlRepository(@JvmField val conversationRepository: ConversationRepository)
