package unnamed

/**
 * The create-post screen's media helper over the conversation repository's file access
 * (ServiceFactory's thumbnailer slot of CreatePostViewModelV2).
 */
class PostRepository(@JvmField val conversationRepository: ConversationRepository)
