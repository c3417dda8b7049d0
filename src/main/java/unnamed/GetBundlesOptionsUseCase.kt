package unnamed

/** The bundle options (prices, blur) offered to a bundle, over the bundle service (CreateBundleViewModel's; not called yet). */
class GetBundlesOptionsUseCase(val api: BundleApi)
