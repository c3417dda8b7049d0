package unnamed

/**
 * The post deleter the DI root hands to CreatePostViewModelV2 (slot 34, `provider.postImageStoreQuery()`);
 * the view model calls none of its members.
 */
class DeleteHolder
