package unnamed

/**
 * The post sales screen's state: the sales shown, the page last asked for, and whether more pages
 * exist or one is loading.
 */
class SalesResult {
    var items: List<SaleItem> = emptyList()
    var isLoading: Boolean = false
    var hasMore: Boolean = false
    var initialized: Boolean = false
    var page: Int = 1
}
