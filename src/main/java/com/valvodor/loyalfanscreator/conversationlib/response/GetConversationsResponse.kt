/*
 * Models one page of a conversations response as Gson maps it from JSON by the serialized names.
 * nextPageToken is read from "page_token", and the page token, conversations and user lists are
 * all nullable.
 */
package com.valvodor.loyalfanscreator.conversationlib.response

import com.valvodor.loyalfanscreator.conversationlib.entity.ConversationV2
import com.valvodor.loyalfanscreator.userlib.model.v2.UserLists
import com.google.gson.annotations.SerializedName

data class GetConversationsResponse constructor(
  @SerializedName("success") val success: Boolean,
  @SerializedName("httpCode") val httpCode: Int,
  @SerializedName("page_token") val nextPageToken: String?,
  @SerializedName("conversations") val conversations: List<ConversationV2>?,
  @SerializedName("user_lists") val userLists: List<UserLists>?,
)
