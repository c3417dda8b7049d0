package com.valvodor.loyalfanscreator.usersettingslib.model

/**
 * One page of summaries, with nextPage carried along for paging and the server's total count.
 */
data class DiscountsSummaryResult (
    val discountsSummaryList: List<DiscountSummaryModel>,
    val nextPage: Int,
    val total: Int = 0,
)
