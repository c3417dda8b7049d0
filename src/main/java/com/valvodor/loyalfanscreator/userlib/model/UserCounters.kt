/*
 * Follower and subscriber counts; subscribers comes from the total_subscribers JSON key.
 */
package com.valvodor.loyalfanscreator.userlib.model

import com.google.gson.annotations.SerializedName

data class UserCounters(
    @SerializedName("followers")
    val followers: Int,
    @SerializedName("total_subscribers")
    val subscribers: Int
)
