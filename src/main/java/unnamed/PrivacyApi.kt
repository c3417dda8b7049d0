package unnamed

/**
 * The backend's privacy endpoints for a post being created. The set-post-privacy screen's view
 * model is built over it; none of its calls is declared in the files yet.
 */
interface PrivacyApi
