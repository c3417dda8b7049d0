/*
 * Holds one page of sales, the next page number and two flags.
 */
package unnamed

internal data class ObjectSalesList(
    val nextPage: Int,
    val sales: ArrayList<Any>,
    val hasSales: Boolean,
    val hasTips: Boolean
)
