package unnamed

/** The timeline's announcement row: its options menu (hide). */
interface AnnouncementCallbacks {
    fun showHideOptions(postId: String)
}
