package unnamed

/**
 * The story text editor's state: the title typed so far, the text colour and background gradient
 * options (the gradients also in reverse order), whether text editing and the template list are
 * open, and whether an edit can be undone or redone.
 */
class ChatSection {
    var title: String = ""
    var textColorList: List<ChatItem> = emptyList()
    var gradientColorList: List<ChatItem> = emptyList()
    var reversedGradientColorList: List<ChatItem> = emptyList()
    var isEnableText: Boolean = false
    var isShowMoreTemplate: Boolean = false
    var canUndo: Boolean = false
    var canRedo: Boolean = false
}
