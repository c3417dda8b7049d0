package unnamed

/**
 * The cam jam list's settings row: the "only tippers may chat" switch, on when the room mutes
 * non-tippers.
 */
class CamJamSettingsItem(val onlyTippers: Boolean) : PlaceholderItem("settings_item_id")
