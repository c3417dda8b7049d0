package unnamed

/** A fan group the add-price-rule screen offers for a group rule: its id and its name. */
data class GroupItem2(@JvmField val groupId: String, @JvmField val groupName: String)
