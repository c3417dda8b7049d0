/*
 * Gson-serialized body that asks for one page of creators matching a search term.
 */
package com.valvodor.loyalfanscreator.hostcamjamlib.model.body

import com.google.gson.annotations.SerializedName

data class GetCamJamCreatorsBody(
    @SerializedName("page")
    val page: Int,
    @SerializedName("search_term")
    val search: String
)
