package unnamed

/**
 * A creator's row in the host's cam jam list. isMyPage hides the kick and invite actions (the cam
 * jam has started, or it is full).
 */
data class CamJamUserItem(val user: CamJamViewer, val isMyPage: Boolean) : CamJamItem {
    override val id: String
        get() = user.uid
}
