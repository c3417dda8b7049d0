package unnamed

/**
 * The signed-in user's session, one for the app (AppComponent provides it): the navigator and the
 * conversation and main screens are built with it.
 */
class ChatSession
