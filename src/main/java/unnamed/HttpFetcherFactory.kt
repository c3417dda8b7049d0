/*
 * Builds a network fetcher for http and https Uris, handing on the lazy client, lazy cache and
 * cache flag; any other scheme yields null.
 */
package unnamed

import android.net.Uri

/** Factory for network fetching. */
internal class HttpFetcherFactory(
    private val clientLazy: Lazy<Any>,
    private val cacheLazy: Lazy<Any>,
    private val cacheEnabled: Boolean,
) : FetcherFactory {

    override fun create(data: Any, options: ImageRequestOptions): AsyncFetcher? {
        // Data that is not a Uri throws ClassCastException here instead of returning null.
        val uri = data as Uri
        // The comparison is exact and case-sensitive.
        if (uri.scheme != HTTP && uri.scheme != HTTPS) return null
        return HttpFetcher(uri.toString(), options, clientLazy, cacheLazy, cacheEnabled)
    }

    private companion object {
        const val HTTP = "http"
        const val HTTPS = "https"
    }
}
