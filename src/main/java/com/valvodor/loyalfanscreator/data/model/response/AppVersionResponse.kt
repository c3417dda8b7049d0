/*
 * Gson model of an app version check, where the JSON keys version, incremental, force_update and
 * url map to renamed Kotlin fields.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

data class AppVersionResponse(
    @SerializedName("version")
    val versionName: String,

    @SerializedName("incremental")
    val versionCode: Int,

    @SerializedName("force_update")
    val forceUpdate: Boolean,

    @SerializedName("url")
    val downloadUrl: String
)
