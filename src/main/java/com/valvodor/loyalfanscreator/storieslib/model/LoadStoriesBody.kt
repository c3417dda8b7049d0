/*
 * Request body that Gson serializes to carry the user slug under the JSON key "slug".
 */
package com.valvodor.loyalfanscreator.storieslib.model

import com.google.gson.annotations.SerializedName

data class LoadStoriesBody(
    @SerializedName("slug")
    val userSlug: String
)
