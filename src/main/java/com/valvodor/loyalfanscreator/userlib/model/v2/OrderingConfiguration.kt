/*
 * Holds a list's ordering as typed enums, with custom ids read from "custom".
 */
package com.valvodor.loyalfanscreator.userlib.model.v2

import com.google.gson.annotations.SerializedName

data class OrderingConfiguration(
    @SerializedName("custom") val customIdsList: List<Int>,
    @SerializedName("sortBy") val sortBy: SortBy,
    @SerializedName("sortDir") val sortDir: SortDir?
)
