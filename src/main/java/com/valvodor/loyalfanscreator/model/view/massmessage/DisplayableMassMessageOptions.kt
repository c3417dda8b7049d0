/*
 * Groups mass message options into one Parcelable value whose fields all default, so it can be
 * built with no arguments.
 */
package com.valvodor.loyalfanscreator.model.view.massmessage

import android.os.Parcelable
import com.valvodor.loyalfanscreator.massmessagelib.model.MmFilterOption
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes the Parcel code from these properties.
 */
@Parcelize
data class DisplayableMassMessageOptions(
    val filters: List<MmFilterOption> = listOf(),
    val selectedFilter: MmFilterOption? = null,

    //post
    val post: PostModel? = null,

    //audioclip
    val audioClipTitle: String? = null,
    val audioClipDescription: String? = null,
) : Parcelable
