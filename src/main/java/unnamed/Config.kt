package unnamed

/**
 * The media cloud list's settings holder that the DI hands its view model (ServiceFactory's
 * mediaCloudListQuery); the view model reads no member of it.
 */
class Config
