/*
 * Gson model of a country entry: name, code and an optional, mutable list of RegionBlockItem
 * regions.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model

import com.google.gson.annotations.SerializedName

data class CountryBlockItem(

    @SerializedName("name")
    var name: String,

    @SerializedName("code")
    var code: String,

    @SerializedName("states")
    var statesList : MutableList<RegionBlockItem>? = null

)
