package unnamed

/**
 * Gets the item picked in a search's results (the fan discount's fan search).
 */
interface SearchResultListener<T> {
    fun onResult(result: T)
}
