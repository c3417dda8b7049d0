package unnamed

/**
 * A page of fans with the number of the next page.
 */
data class FansResult(val fans: ArrayList<Any?>, val nextPage: Int)
