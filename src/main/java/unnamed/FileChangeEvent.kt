package unnamed

/** A media cloud file was renamed: the list showing it takes the new name. */
data class FileChangeEvent(val fileId: String, val fileName: String)
