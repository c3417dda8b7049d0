/*
 * Holds four subscription flags as non-null Booleans, a slimmer Parcelable counterpart of the
 * nullable full status.
 */
package com.valvodor.loyalfanscreator.userlib.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * With no defaults there is no no-arg constructor, so Gson leaves missing flags false.
 */
@Parcelize
data class SubscriptionStatus(
    @SerializedName("canceled")
    val canceled: Boolean,
    @SerializedName("is_subscribed_to")
    val isSubscribedTo: Boolean,
    @SerializedName("allow_subscribers")
    val allowSubscribers: Boolean,
    @SerializedName("can_see_posts")
    val canSeePosts: Boolean
) :
    Parcelable
