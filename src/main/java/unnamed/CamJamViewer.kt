package unnamed

/** A creator found for a cam jam (invite search or lookup by id). */
data class CamJamViewer(
    val uid: String,
    val name: String?,
    val slug: String?,
    val avatar: String?,
    val role: CamJamUserState = CamJamUserAvailable
) {
    val id: String
        get() = uid
}
