package unnamed

/**
 * The post uploads' repository, as the DI root hands it to CreatePostViewModelV2 (slot 19,
 * `provider.campaignBuilder()`); the view model calls none of its members.
 */
class UploadRepository
