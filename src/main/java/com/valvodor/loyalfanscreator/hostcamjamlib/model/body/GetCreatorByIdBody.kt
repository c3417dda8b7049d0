/*
 * Gson-serialized body that looks up a single creator by uid.
 */
package com.valvodor.loyalfanscreator.hostcamjamlib.model.body

import com.google.gson.annotations.SerializedName

data class GetCreatorByIdBody(
    @SerializedName("uid")
    val uid: String
)
