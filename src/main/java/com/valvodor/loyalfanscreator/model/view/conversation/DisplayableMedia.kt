/*
 * Parcelable record of media chosen for a message, holding its type and selected items, with
 * parcel code generated by @Parcelize.
 */
package com.valvodor.loyalfanscreator.model.view.conversation

import android.os.Parcelable

import com.valvodor.loyalfanscreator.mediacloudlib.model.DisplayableSelectedMedia

import kotlinx.parcelize.Parcelize

@Parcelize
data class DisplayableMedia(
    val mediaType: String,
    val mediaSelectedList: List<DisplayableSelectedMedia> = ArrayList(),
    val allowDownloadOriginalVideo: Boolean = false, //for video
) : Parcelable {

    companion object {
        /**
         * Shared default built from the type argument alone, so its list is empty and its flag is
         * false.
         */
        val NULL_OBJECT: DisplayableMedia = DisplayableMedia("")
    }
}
