package unnamed

/** The creator's video store over its API, as the video store screen is given it (ServiceFactory: LiveSettings). */
class VideoStoreRepository(val api: VideoStoreApi)
