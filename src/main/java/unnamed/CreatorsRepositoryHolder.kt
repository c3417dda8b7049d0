package unnamed

/**
 * The release-forms endpoints for the creators tagged in a release form (ServiceFactory names it
 * ReleaseFormUploader).
 */
class CreatorsRepositoryHolder(@JvmField val api: ReleaseFormsApi)
