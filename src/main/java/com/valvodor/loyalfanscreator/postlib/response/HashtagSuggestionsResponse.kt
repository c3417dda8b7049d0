/*
 * Gson reads hashtag suggestions from the "list" key and leaves the list null when that key is
 * absent; Parcelize makes the class Parcelable.
 */
package com.valvodor.loyalfanscreator.postlib.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class HashtagSuggestionsResponse(
    @field:SerializedName("list")
    val suggestionsList: List<SuggestionResponse>?
) : Parcelable
