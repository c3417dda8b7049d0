/*
 * Upload storage settings that Gson reads from JSON, where the JSON key useAccelerateEndpoint
 * fills the accelerate field.
 */
package com.valvodor.loyalfanscreator.awswrapper.model

import com.google.gson.annotations.SerializedName

data class UserAdtSettings(
        @SerializedName("bucket")
        val bucket: String? = null,
        @SerializedName("pk")
        val pk: String? = null,
        @SerializedName("region")
        val region: String? = null,
        @SerializedName("sk")
        val sk: String? = null,
        @SerializedName("useAccelerateEndpoint")
        val accelerate: Boolean = false
) {
    /**
     * Valid only when pk, sk, bucket and region are all non-null and non-empty; accelerate is not
     * checked.
     */
    fun isValidConfiguration() = !(pk.isNullOrEmpty() ||
            sk.isNullOrEmpty() ||
            bucket.isNullOrEmpty() ||
            region.isNullOrEmpty())
}
