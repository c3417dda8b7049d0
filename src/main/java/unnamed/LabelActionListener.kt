package unnamed

/** The post labels screen as its label dialogs see it: a sort picked in the sort sheet (sortBy, sortDir), a new label named (CreateNewPostLabelCallback). */
interface LabelActionListener : CreateNewPostLabelCallback {
    fun onLabelEdited(name: String, color: String?)
}
