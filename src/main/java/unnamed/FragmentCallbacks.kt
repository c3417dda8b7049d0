package unnamed

/** What the edit-profile screen does when the user removes the profile photo or the cover. */
interface FragmentCallbacks {
    fun onDeleteAvatar()

    fun onDeleteCover()
}
