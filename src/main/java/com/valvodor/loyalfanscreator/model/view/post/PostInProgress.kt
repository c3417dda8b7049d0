/*
 * Collects everything entered for one post, such as text, privacy, price, schedule, optional poll
 * or fundraising, download flags, discounts, labels and tags, into one immutable value that can
 * travel in an Android Parcel.
 */
package com.valvodor.loyalfanscreator.model.view.post

import android.os.Parcelable
import com.valvodor.loyalfanscreator.releaseformslib.model.SelectedTagsAndReleaseForms
import com.valvodor.loyalfanscreator.usersettingslib.model.DiscountModel
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize
import unnamed.CreatePoll
import unnamed.FundraisingData

/**
 * Parcelize generates parceling from the constructor properties, so any new field needs a
 * parcel-supported type; title, content, privacyRule, finalPrice, scheduledDate, hashtags,
 * commentsDisabled and tweetPost have no defaults and must always be passed.
 */
@Parcelize
data class PostInProgress(
    val title: String,
    val content: String,
    val privacyRule: String,
    val finalPrice: Double?,
    val scheduledDate: LocalDateTime?,
    val videoOption: String = "",
    val poll: CreatePoll? = null,
    val fundraising: FundraisingData? = null,
    val postId: String? = null,
    val allowDownloadContent: Boolean = false,
    val hashtags: List<String>?,
    val commentsDisabled: Boolean,
    val tweetPost: Boolean,
    val tweetTitle: String? = null,
    val isForAudioStore: Boolean? = null,
    val allowAudioClipDownload: Boolean = false,
    val discounts: List<DiscountModel>? = null,
    val labels: List<Int>? = null,
    val tagsReleaseForms: List<SelectedTagsAndReleaseForms>? = null,
    val expireInDays: Int? = null,
) : Parcelable
