package unnamed

/** What the go-live chat's topic and cam jam rows ask of the chat screen (GoLiveChatFragment). */
interface GoLiveChatCallbacks {
    fun showTopicDescription()
    fun changeChatTopic(requestId: String)
    fun toggleChatTopic()
    fun requestHostCamJam()
    fun openHostCamJamDialog()
    fun sendChatMessage(msgContent: String)
}
