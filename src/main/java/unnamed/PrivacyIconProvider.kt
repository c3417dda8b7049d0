package unnamed

/** The post-privacy calls, over the privacy endpoints (ServiceFactory builds it from PrivacyApi). */
class PrivacyIconProvider(@JvmField val api: PrivacyApi)
