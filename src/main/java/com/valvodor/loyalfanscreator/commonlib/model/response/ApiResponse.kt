/*
 * Describes the JSON envelope the server returns, which Gson fills by matching each
 * @SerializedName key to a property whose Kotlin name may differ from the key. Status fields sit
 * beside many optional payload slots that share one type parameter, so one instance can only type
 * its payloads one way.
 */
package com.valvodor.loyalfanscreator.commonlib.model.response

import com.valvodor.loyalfanscreator.commonlib.model.AllowedPrice
import com.google.gson.annotations.SerializedName

/**
 * T is the type of each single-value slot but the element type of medias and blockedMembers, so
 * those two are lists of T. The allowed price fields always use AllowedPrice whatever T is. Note
 * that the key "messages" fills medias and "messages_count" fills unreadMessagesCount.
 */
data class ApiResponse<T>(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("httpCode")
    val httpCode: Int,
    @SerializedName("application_status")
    val applicationStatus: Int?,
    @SerializedName("application_status_message")
    val applicationStatusMessage: String?,
    @SerializedName("messages_count")
    val unreadMessagesCount: Int,
    @SerializedName("page_token")
    val nextPageToken: String?,

    @SerializedName("message")
    val message: T?,
    @SerializedName("response")
    val response: T?,
    @SerializedName("conversations")
    val conversations: T?,

    @SerializedName("token")
    val newToken: T?,
    @SerializedName("list")
    val list: T?,
    @SerializedName("file")
    val file: T?,
    @SerializedName("messages")
    val medias: List<T>?,
    @SerializedName("note")
    val privateNotes: T?,
    @SerializedName("post")
    val post: T?,
    @SerializedName("filename")
    val fileName: String?,
    @SerializedName("extension")
    val fileExtension: String?,
    @SerializedName("mime")
    val fileMimeType: String?,

    @SerializedName("data")
    val dataResponse: T?,

    @SerializedName("balance")
    val balance: T?,
    @SerializedName("prices")
    val prices: T?,
    @SerializedName("message_prices")
    val messagesPrices: T?,
    @SerializedName("allowed_private_prices")
    val allowedPrivatePrice: AllowedPrice?,
    @SerializedName("allowed_post_price")
    val allowedPostPrice: AllowedPrice?,
    @SerializedName("summary")
    val incomeSummary: T?,
    @SerializedName("payments")
    val payments: T?,
    @SerializedName("config")
    val notificationMessageConfigs: T?,
    @SerializedName("download_token")
    val downloadToken: T?,
    @SerializedName("user_message_pricing")
    val newMessagePrice: T?,
    @SerializedName("blocked_list")
    val blockedMembers: List<T>?
)
