package com.valvodor.loyalfanscreator.releaseformslib.model

import com.google.gson.annotations.SerializedName

/**
 * Tags and Release Forms Body class
 */
sealed class TagsReleaseFormsBody {

    /**
     * Tags Body Class
     *
     * @param type The type of the item, see [TagsReleaseFormsType]
     * @param uid The uid is required and not nullable
     */
    data class TagsBody(@SerializedName("type") val type: String, @SerializedName("uid") val uid: String) :
        TagsReleaseFormsBody()

    /**
     * Release Forms Body Class
     *
     * @param type The type of the item, see [TagsReleaseFormsType]
     * @param uid The uid is required and not nullable
     */
    data class ReleaseFormsBody(@SerializedName("type") val type: String, @SerializedName("uid") val uid: Int) :
        TagsReleaseFormsBody()
}
