/*
 * Gson request body for a paged listing: the direction property serializes as dir, alongside page
 * and sort.
 */
package com.valvodor.loyalfanscreator.model.body.timeline

import com.google.gson.annotations.SerializedName

data class GetAllCampaignsBody(  
    @SerializedName("dir")
    val direction: String,
    @SerializedName("page")
    val page: Int,
    @SerializedName("sort")
    val sort: String
)
