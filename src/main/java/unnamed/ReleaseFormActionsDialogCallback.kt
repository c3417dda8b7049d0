package unnamed

/** The screen under ReleaseFormActionsDialog (the release forms list): the sheet's rename row. */
interface ReleaseFormActionsDialogCallback {
    fun renameReleaseForm(releaseFormId: Int, releaseFormName: String)
}
