package unnamed

/** One option of a more-options menu group; showDivider is true for every option but the group's last. */
data class DisplayableMenuItem(val type: MenuItemType, val showDivider: Boolean)
