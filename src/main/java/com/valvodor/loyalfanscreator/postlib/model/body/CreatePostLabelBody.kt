/*
 * Holds a label name, which Gson writes under the key name.
 */
package com.valvodor.loyalfanscreator.postlib.model.body

import com.google.gson.annotations.SerializedName

data class CreatePostLabelBody(
	@SerializedName("name")
	val labelName: String
)
