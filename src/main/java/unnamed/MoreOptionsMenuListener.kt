package unnamed

/** Told the option picked in a more-options menu, with the slug the menu was opened for: the menus' StringEventListener under the name MessagesListFragment uses. */
typealias MoreOptionsMenuListener = StringEventListener
