package unnamed

/** The image store's list query over the bundle service, as ServiceFactory builds it for ImageStoreViewModel. */
class ImageStoreQuery(val api: BundleApi)
