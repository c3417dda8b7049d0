package unnamed

/**
 * The image bundle repository over the bundle service, as ServiceFactory builds it for the bundle
 * details screen (`ImagePicker(bundleApi, 2)`); the kind picks the service's role.
 */
class ImagePicker(val api: BundleApi, val kind: Int)
