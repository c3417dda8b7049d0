/*
 * Gson reads one page of users offered as tag creators, with the page metadata held in a
 * NoTokenPageMeta.
 */
package com.valvodor.loyalfanscreator.releaseformslib.response

import com.valvodor.loyalfanscreator.commonlib.model.response.NoTokenPageMeta
import com.valvodor.loyalfanscreator.userlib.model.User
import com.google.gson.annotations.SerializedName

/**
 * The body carries its own HTTP status code beside the success flag, so both can be checked
 * without the transport response.
 */
data class GetTagCreatorsResponse (
  @SerializedName("success")
  val success: Boolean,
  @SerializedName("httpCode")
  val httpCode: Int,
  @SerializedName("pagination")
  val pagination: NoTokenPageMeta,
  @SerializedName("list")
  val tagCreators: List<User>
)
