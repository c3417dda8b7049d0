/*
 * Holds one label id, which Gson writes under the key id.
 */
package com.valvodor.loyalfanscreator.postlib.model.body

import com.google.gson.annotations.SerializedName

data class DeleteLabelBody(
	@SerializedName("id")
	val labelId: Int
)
