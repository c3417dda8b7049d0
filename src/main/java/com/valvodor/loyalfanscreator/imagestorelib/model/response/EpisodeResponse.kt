/*
 * Wraps the server reply, with a success flag, an HTTP code and a message, around an episode or
 * series payload.
 */
package com.valvodor.loyalfanscreator.imagestorelib.model.response

import com.google.gson.annotations.SerializedName

data class EpisodeResponse (
    @SerializedName("success") val success : Boolean,
    @SerializedName("httpCode") val httpCode : Int,
    @SerializedName("episode") val episode: EpisodeDataResponse? = null,
    @SerializedName("series") val series: EpisodeDataResponse? = null,
    @SerializedName("message") val message: String? = null
) {
    /**
     * Uses episode when it is present and falls back to series. Returns null when both are absent.
     */
    fun getEpisodeData(): EpisodeData? {
        return (episode?.toEpisodeData() ?: series?.toEpisodeData())
    }
}
