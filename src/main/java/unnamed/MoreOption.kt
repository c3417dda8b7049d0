package unnamed

/** The conversations list's more-options item: MessageMenuOption under the name MessagesListFragment uses. */
typealias MoreOption = MessageMenuOption
