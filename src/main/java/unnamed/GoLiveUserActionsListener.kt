package unnamed

/**
 * What a viewer's actions sheet (GoLiveUserActionsDialog) asks of the screen that opened it, for the
 * viewer it shows.
 */
interface GoLiveUserActionsListener {
    fun onMessageClicked(member: DisplayableMember)
    fun onKickClicked(member: DisplayableMember)
    fun onMuteClicked(member: DisplayableMember)
    fun onNotesClicked(member: DisplayableMember)
    fun onBlockClicked(member: DisplayableMember)
    fun onCancelClicked()
}
