/*
 * Gson model for one movie entry; JSON id maps to movieId and tmdb_id to tmdbId, with year read as
 * an integer.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.google.gson.annotations.SerializedName

data class Movies(
    @SerializedName("id")
    val movieId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("year")
    val year: Int,
    @SerializedName("poster")
    val poster: String,
    @SerializedName("backdrop")
    val backdrop: String,
    @SerializedName("tmdb_id")
    val tmdbId: String
)
