package unnamed

/**
 * The creators that can be tagged in a post, from the release-forms endpoints.
 */
class TagsRepositoryHolder(@JvmField val api: ReleaseFormsApi)
