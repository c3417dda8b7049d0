package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Without required_text in the JSON, Gson leaves isTextRequired null, not the false default.
 */
data class UserReportReason(

    /**
     * Reason id
     */
    @SerializedName("id")
    val id: Int,

    /**
     * Reason description
     */
    @SerializedName("name")
    val reasonDescription: String,

    /**
     * Whether text has to be provided with the reason
     */
    @SerializedName("required_text")
    val isTextRequired: Boolean? = false,
)
