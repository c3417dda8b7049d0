package unnamed

/**
 * Announces that the media cloud folder [folderId] changed (files moved in or out, a folder made),
 * so a screen showing that folder reloads it.
 */
data class MediaCloudChanged(val folderId: String)
