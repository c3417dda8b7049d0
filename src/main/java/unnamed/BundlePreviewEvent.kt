package unnamed

/**
 * The events the bundle preview screen sends its view model (its event type parameter); the
 * preview sends none of its own yet.
 */
interface BundlePreviewEvent
