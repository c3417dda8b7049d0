package unnamed

/**
 * The video store's shared events holder, as the component hands it to the video store and to the
 * new video store discount screen (ServiceFactory names it VideoStoreEvents).
 */
class FiltersRepository
