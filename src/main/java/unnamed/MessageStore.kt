package unnamed

/** The message composer's message store over the bundle media API ([kind] tells its two providers apart). */
class MessageStore(@JvmField val api: BundleMediaMapper, @JvmField val kind: Int)
