/*
 * Gson model that wraps the "followers" JSON array and decodes it into a list of User objects.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.valvodor.loyalfanscreator.userlib.model.User
import com.google.gson.annotations.SerializedName

data class MmFollowers(
    @SerializedName("followers")
    val followers: List<User>
)
