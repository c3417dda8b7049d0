/*
 * Single-flag response: Gson reads sent_to_review into sentToReview.
 */
package com.valvodor.loyalfanscreator.createstorylib.model

import com.google.gson.annotations.SerializedName

data class ResponseData(
    @SerializedName("sent_to_review") val sentToReview: Boolean
)
