/*
 * Holds one string for each size of a comment image under Gson names such as "pre-medium", and
 * parcels them as nine strings in a fixed order. Every field defaults to an empty string except
 * gif, which defaults to null.
 */
package com.valvodor.loyalfanscreator.postlib.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PostCommentsImageModel(

	@field:SerializedName("xsmall")
	val xsmall: String? = "",

	@field:SerializedName("small")
	val small: String? = "",

	@field:SerializedName("pre-medium")
	val preMedium: String? = "",

	@field:SerializedName("portrait-medium")
	val portraitMedium: String? = "",

	@field:SerializedName("medium")
	val medium: String? = "",

	@field:SerializedName("large-landscape")
	val largeLandscape: String? = "",

	@field:SerializedName("hd")
	val hd: String? = "",

	@field:SerializedName("original")
	val original: String? = "",

	@field:SerializedName("gif")
	val gif: String? = null

): Parcelable {
	/**
	 * The write order from xsmall to gif must match the constructor's parameter order, because
	 * createFromParcel passes its reads by position.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(xsmall)
		parcel.writeString(small)
		parcel.writeString(preMedium)
		parcel.writeString(portraitMedium)
		parcel.writeString(medium)
		parcel.writeString(largeLandscape)
		parcel.writeString(hd)
		parcel.writeString(original)
		parcel.writeString(gif)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<PostCommentsImageModel> {
		override fun createFromParcel(parcel: Parcel): PostCommentsImageModel {
			// Every argument is passed, so the defaults never apply here: a string written as null
			// reads back as null, not as an empty string.
			return PostCommentsImageModel(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		/**
		 * Returns an array of the requested size with every slot null.
		 */
		override fun newArray(size: Int): Array<PostCommentsImageModel?> {
			return arrayOfNulls(size)
		}
	}
}
