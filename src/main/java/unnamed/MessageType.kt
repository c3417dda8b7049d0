package unnamed

/**
 * What the message composer writes: a private message in a conversation, a mass message, or an
 * automated message (its parent says which, MessageComposerParentCallback.getMessageType).
 */
enum class MessageType {
    PRIVATE_MESSAGE,
    MASS_MESSAGE,
    AUTOMATIONS
}
