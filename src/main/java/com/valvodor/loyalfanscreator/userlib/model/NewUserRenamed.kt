/*
 * Holds a user's name and uid as Gson reads them from the name and uid keys.
 */
package com.valvodor.loyalfanscreator.userlib.model

import com.google.gson.annotations.SerializedName

data class NewUserRenamed(
    @SerializedName("name") val userName: String,
    @SerializedName("uid") val uid: String
)
