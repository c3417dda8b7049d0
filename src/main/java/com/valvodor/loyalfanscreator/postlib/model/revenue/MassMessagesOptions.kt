package com.valvodor.loyalfanscreator.postlib.model.revenue

import com.google.gson.annotations.SerializedName

/**
 * @apiNote  { "tippers": true, "sales": false }
 */
data class MassMessagesOptions(
    @SerializedName("sales") val sales : Boolean,
    @SerializedName("tippers") val tippers : Boolean
)
