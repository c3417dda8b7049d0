/*
 * Gson data carrying a single numeric id under the JSON key id.
 */
package com.valvodor.loyalfanscreator.userlib.model.body.v2

import com.google.gson.annotations.SerializedName

data class DeleteUserGroupBody(@SerializedName("id") val id: Int)
