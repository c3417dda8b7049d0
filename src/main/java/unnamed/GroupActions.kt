package unnamed

/** The custom groups screen's actions that carry no data. */
sealed class GroupActions : UserEvent() {
    /** Open the create-group form. */
    object OpenCreateGroup : GroupActions()

    object CloseCreateGroup : GroupActions()

    /** Load the groups again. */
    object Refresh : GroupActions()
}
