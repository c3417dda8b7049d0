package unnamed

/**
 * The creators that can be tagged in a post, from the release-forms endpoints, and the posts' calls
 * ([postRepository]) that save a post's tags and release forms.
 */
class TagsRepositoryHolder(@JvmField val api: ReleaseFormsApi, @JvmField val postRepository: ApiServiceHolder)
