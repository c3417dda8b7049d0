/*
 * Describes one cover of a user list; every field is nullable, and images reuses the shared
 * ImageModel type.
 */
package com.valvodor.loyalfanscreator.userlib.model.v2

import com.valvodor.loyalfanscreator.userlib.model.ImageModel
import com.google.gson.annotations.SerializedName

data class UserListsCover(

    @SerializedName("uid")
    val uid: String?,
    @SerializedName("images")
    val images: ImageModel?,
    @SerializedName("default")
    val default: Boolean?,
    @SerializedName("name")
    val name: String?
)
