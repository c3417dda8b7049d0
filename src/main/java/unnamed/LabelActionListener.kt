package unnamed

/** The post labels screen as its label dialogs see it: a label renamed, a new one named (CreateNewPostLabelCallback). */
interface LabelActionListener : CreateNewPostLabelCallback {
    fun onLabelEdited(name: String, color: String?)
}
