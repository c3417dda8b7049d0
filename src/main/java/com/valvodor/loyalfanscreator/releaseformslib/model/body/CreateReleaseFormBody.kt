/*
 * Request body that Gson serializes to create a release form, with each property written under the
 * JSON key named in its SerializedName.
 */
package com.valvodor.loyalfanscreator.releaseformslib.model.body

import com.valvodor.loyalfanscreator.releaseformslib.model.UploadedReleaseForm
import com.google.gson.annotations.SerializedName

/**
 * Only docBack may be null; every other field is required, including the releaseForm list.
 */
data class CreateReleaseFormBody(
    @SerializedName("refName")
    val refName: String,
    @SerializedName("docType")
    val docType: String,
    @SerializedName("docFront")
    val docFront: String,
    @SerializedName("faceAndDoc")
    val faceAndDoc: String,
    @SerializedName("docBack")
    val docBack: String?,
    @SerializedName("releaseForm")
    val releaseForm: List<UploadedReleaseForm>
)
