package unnamed

/**
 * The create-post screen's upload queue, as the DI root hands it to CreatePostViewModelV2 (slot 16,
 * `component.postUploadQueueProvider`); the view model calls none of its members.
 */
class PostUploadQueue
