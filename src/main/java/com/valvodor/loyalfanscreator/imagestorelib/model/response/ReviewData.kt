/*
 * Gson-mapped single flag saying whether the item was sent to review.
 */
package com.valvodor.loyalfanscreator.imagestorelib.model.response

import com.google.gson.annotations.SerializedName

data class ReviewData(
    @SerializedName("sent_to_review") val sentToReview: Boolean? = null
)
