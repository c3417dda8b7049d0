package unnamed

/** The more-options menus' item type: MessageMenuOption under the name the screens' callbacks use. */
typealias MenuItemType = MessageMenuOption
