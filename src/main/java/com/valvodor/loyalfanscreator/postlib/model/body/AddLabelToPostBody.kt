/*
 * Holds a label id and a list of post uids, which Gson names id and post_uids.
 */
package com.valvodor.loyalfanscreator.postlib.model.body

import com.google.gson.annotations.SerializedName

data class AddLabelToPostBody(
	@SerializedName("id")
	val labelId: Int,
	@SerializedName("post_uids")
	val postIds: List<String>
)
