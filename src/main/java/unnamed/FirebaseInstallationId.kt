package unnamed

/**
 * Both values may be null, so readers must handle a missing id or token.
 */
data class FirebaseInstallationId(
    val fid: String?,
    val authToken: String?
)
