package unnamed

/**
 * The timeline's promotion tile settings (ServiceFactory builds one with 0 for every timeline view
 * model, so nothing carries over between them); the stories header reads it to pick the
 * campaign tile.
 */
class PromoResources(@JvmField val page: Int)
