package unnamed

/** What a go-live chat row's actions ask of the chat screen (GoLiveChatFragment). */
interface MessageActionsListener {
    fun handleMessageAction(tip: GoLiveTips)
    fun setWhisperTarget(reqId: String)
    fun showPrivateNotes(reqId: String)
    fun showUserActions(member: DisplayableMember)
    fun reportUser(reqId: String)
}
