package unnamed

/** Told the new name the rename dialog gave a user. */
interface RenameUserListener {
    fun onUserRenamed(userId: String?, name: String?)
}
