package unnamed

/**
 * The media server's processing calls ([MediaServerApi]) as the screens' processor holders reach
 * them (ServiceFactory's processApiProvider gives one per holder).
 */
class ProcessApi(@JvmField val api: MediaServerApi)
