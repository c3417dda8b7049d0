/*
 * Describes one transaction that Gson builds from JSON, nesting a Subscriber as the member and an
 * optional PostModel as the attachment.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.google.gson.annotations.SerializedName

/**
 * Only attachment is nullable; payout, charge and fee are stored as given, and no relation between
 * them is enforced here.
 */
data class UserTransaction(
    @SerializedName("id")
    val id: String,

    @SerializedName("member")
    val member: Subscriber,

    @SerializedName("type")
    val type: String,

    @SerializedName("payout")
    val payout: Double,

    @SerializedName("charge")
    val charge: Double,

    @SerializedName("fee")
    val fee: Double,

    @SerializedName("created_at")
    val createdAt: String,

    @SerializedName("anonymous")
    val isAnonymous: Boolean,

    @SerializedName("attached_to")
    val attachment: PostModel? = null
)
