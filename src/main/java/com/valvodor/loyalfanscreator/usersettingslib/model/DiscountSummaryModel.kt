/*
 * Pairs a post with its list of discounts as one summary entry.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model

import com.valvodor.loyalfanscreator.postlib.model.PostModel

data class DiscountSummaryModel(
    val post: PostModel,
    val discounts: List<DiscountModel>,
)
