package unnamed

/** Media cloud files were deleted: the list showing them drops these ids. */
data class FilesChangedEvent(val fileIds: List<Any?>)
