/*
 * Wraps a search query string as a preload request.
 */
package unnamed

data class ApplySearch(val query: String) : PreloadRequest
