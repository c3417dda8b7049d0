/*
 * Pairs a privacy rule's label with its id, read from the JSON keys label and rule, both
 * defaulting to empty.
 */
package com.valvodor.loyalfanscreator.userlib.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class PrivacyRule(
    @SerializedName("label")
    val ruleLabel: String = "",
    @SerializedName("rule")
    val ruleId: String = "",
) :
    Parcelable
