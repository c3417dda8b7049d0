package com.valvodor.loyalfanscreator.usersettingslib.model

/**
 * One page of summaries, with nextPage carried along for paging.
 */
data class DiscountsSummaryResult (
    val discountsSummaryList: List<DiscountSummaryModel>,
    val nextPage: Int,
)
