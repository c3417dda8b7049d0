/*
 * Models two kinds of add-on items, a release form and a creator tag, as a sealed Parcelable
 * hierarchy; each is a @Parcelize data class whose fields Gson maps from the @SerializedName keys.
 */
package com.valvodor.loyalfanscreator.releaseformslib.model

import android.os.Parcelable
import com.valvodor.loyalfanscreator.userlib.model.ProfilePhoto
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

sealed class AddonsTagReleaseForm : Parcelable {

    @Parcelize
    data class AddonsReleaseForm(
        @SerializedName("id")
        val id: Int,
        @SerializedName("refName")
        val refName: String,
        @SerializedName("status")
        val status: String,
        @SerializedName("status_label")
        val statusLabel: String,
        @SerializedName("type")
        val type: String
    ) : AddonsTagReleaseForm()

    /**
     * Here id comes from the "uid" key as a String, unlike AddonsReleaseForm's Int id, and
     * profilePhoto may be null.
     */
    @Parcelize
    data class AddonsCreatorTag(
        @SerializedName("uid")
        val id: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("slug")
        val slug: String,
        @SerializedName("type")
        val type: String,
        @SerializedName("profile_photo")
        val profilePhoto: ProfilePhoto?
    ) : AddonsTagReleaseForm()

}
