/*
 * Holds a bundle reply parsed by Gson: a can_add flag and a list of user discounts.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.google.gson.annotations.SerializedName

data class Bundles(
        @SerializedName("can_add")
        val canAdd: Boolean,
        @SerializedName("list")
        val userDiscounts: List<UserDiscounts>
) {
    companion object {
        /**
         * Fallback with adding turned off and an empty list, usable in place of null.
         */
        val NULL_OBJECT = Bundles(
                canAdd = false,
                userDiscounts = listOf()
        )
    }
}
