package unnamed

/**
 * Holds the creator's global message-price options for the message-price screen.
 */
class GlobalOptionsStore
