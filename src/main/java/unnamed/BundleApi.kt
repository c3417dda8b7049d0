package unnamed

/**
 * The image store's Retrofit service (bundles, series and episodes), as the DI graph hands it to the
 * image store's repositories (ServiceProvider, ServiceFactory). No caller in the app reaches an endpoint
 * of it yet, so it declares none.
 */
interface BundleApi
