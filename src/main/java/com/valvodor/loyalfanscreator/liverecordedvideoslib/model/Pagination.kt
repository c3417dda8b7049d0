/*
 * Page position read by Gson from the keys current_page and last_page, and Parcelable through
 * Parcelize.
 */
package com.valvodor.loyalfanscreator.liverecordedvideoslib.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Pagination(@SerializedName("current_page")
                      val currentPage: Int,
                      @SerializedName("last_page")
                      val lastPage: Int) : Parcelable
