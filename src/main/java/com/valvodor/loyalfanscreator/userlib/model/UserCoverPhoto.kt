/*
 * Cover photo fields mapped by Gson; every field has a default, so missing keys leave the URLs and
 * uid null and top at 0.
 */
package com.valvodor.loyalfanscreator.userlib.model

import com.google.gson.annotations.SerializedName

data class UserCoverPhoto(
    @SerializedName("url_original")
    val coverUrlOriginal:String?=null,
    @SerializedName("url")
    val coverPhotoUrl:String?=null,
    @SerializedName("uid")
    val coverPhotoId:String?=null,
    @SerializedName("top")
    val top:Int=0
)
