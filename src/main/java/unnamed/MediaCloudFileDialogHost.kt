package unnamed

/** The screen behind the media cloud's rename dialog (RenameFileDialog): it renames a file on the backend. */
interface MediaCloudFileDialogHost {
    fun renameFile(id: String?, name: String)
}
