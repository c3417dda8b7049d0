package unnamed

/** The tags and release forms offered to a bundle, over the bundle service (CreateBundleViewModel's; not called yet). */
class GetTagsReleaseFormsUseCase(val api: BundleApi)
