/*
 * Holds the hashtag search text under the JSON key query, and is parcelable so it can be passed
 * between Android components.
 */
package com.valvodor.loyalfanscreator.postlib.model.body

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class HashtagSuggestionBody(
    @SerializedName("query")
    val query:String
):Parcelable
