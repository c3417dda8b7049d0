/*
 * Bundles one page of sales, the next page number, and flags for sales and tips.
 */
package com.valvodor.loyalfanscreator.postlib.model.revenue

data class PostObjectSales(
    val nextPage: Int,
    val sales: List<PostSale>,
    val hasSales : Boolean,
    val hasTips : Boolean
)
