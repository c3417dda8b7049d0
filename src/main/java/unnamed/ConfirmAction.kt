package unnamed

/**
 * The action a confirmation dialog asks the user to confirm; the dialog gets it in its arguments
 * ("mdf.actionArgument.key") and hands it back to its listener.
 */
enum class ConfirmAction {
    DELETE,
    DELETE_HIGHLIGHT,
    DISCARD,
    EXIT_CAMJAM,
    HIDE_BADGE,
    LEAVE_CAMJAM,
    POST_NOW,
    RESET,
    SEND_NOW,
    STOP,
    UPDATE_PRICE
}
