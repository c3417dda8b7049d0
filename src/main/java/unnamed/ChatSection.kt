package unnamed

/**
 * The story text editor's state: the title typed so far, the text colour and background gradient
 * options (the gradients also in reverse order), and whether text editing and the template list
 * are open.
 */
class ChatSection {
    var title: String = ""
    var textColorList: List<ChatItem> = emptyList()
    var gradientColorList: List<ChatItem> = emptyList()
    var reversedGradientColorList: List<ChatItem> = emptyList()
    var isEnableText: Boolean = false
    var isShowMoreTemplate: Boolean = false
}
