package unnamed

/**
 * Paging of the image store lists (the store and a series' episodes), built with its kind as
 * ServiceFactory does (`ImageStorePaging(16)`).
 */
class ImageStorePaging(val kind: Int) {
    companion object
}
