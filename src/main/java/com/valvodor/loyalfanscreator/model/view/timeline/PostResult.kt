package com.valvodor.loyalfanscreator.model.view.timeline

import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.valvodor.loyalfanscreator.postlib.model.CrawlData
import com.valvodor.loyalfanscreator.postlib.model.PostComments
import com.valvodor.loyalfanscreator.postlib.model.PostExpirationDate
import com.valvodor.loyalfanscreator.postlib.model.PostFundraising
import com.valvodor.loyalfanscreator.postlib.model.PostGif
import com.valvodor.loyalfanscreator.postlib.model.PostPhotos
import com.valvodor.loyalfanscreator.postlib.model.PostPoll
import com.valvodor.loyalfanscreator.postlib.model.PostPrivacy
import com.valvodor.loyalfanscreator.postlib.model.PostReaction
import com.valvodor.loyalfanscreator.postlib.model.PostVideo
import com.valvodor.loyalfanscreator.postlib.model.labels.PostCellLabelModel
import com.valvodor.loyalfanscreator.releaseformslib.model.AddonsTagReleaseForm
import com.valvodor.loyalfanscreator.userlib.model.User

import java.time.LocalDateTime

/**
 * Every field except owner has a default, so owner must always be passed, though null is accepted.
 * The defaults for createdAt, updatedAt and discountExpireAt read the clock each time an instance
 * is built. As a result, two results built from defaults at different moments are not equal under
 * data class equality. discountExpireAt is non-null unless null is passed explicitly. copy() keeps
 * the existing timestamps rather than reading the clock again. Empty lists differ: hashtags
 * defaults to an empty list, while labels and tagsReleaseForms default to null.
 */
data class PostResult(
    val id: String = "",
    val isAudio: Boolean = false,
    val audioObject: PostModelObjectResult? = null,
    val blocked: Boolean = false,
    val bookmarked: Boolean = false,
    val canComment: Boolean = false,
    val canLike: Boolean = false,
    val canReact: Boolean = false,
    val canBuy: Boolean = false,
    val canDelete: Boolean = false,
    val canEdit: Boolean = false,
    val canReport: Boolean = false,
    val canSee: Boolean = false,
    val canTip: Boolean = false,
    val canPool: Boolean = false,
    val content: String = "",
    val cleanContent: String? = null,
    val createdAt: LocalDateTimeModel = LocalDateTimeModel(LocalDateTime.now()),
    val updatedAt: LocalDateTimeModel = LocalDateTimeModel(LocalDateTime.now()),
    val discountExpireAt: LocalDateTimeModel? = LocalDateTimeModel(LocalDateTime.now()),
    val discountPercent: Int = 0,
    val hashtags: List<String> = listOf(),
    val isBought: Boolean = false,
    val isNew: Boolean = false,
    val oldPrice: Double? = null,
    val owner: User?,
    val postPrice: Double? = null,
    val privacy: PostPrivacy = PostPrivacy(),
    val shortUrl: String = "",
    val slug: String? = null,
    val title: String = "",
    val reacted: String? = null,
    val reactions: PostReaction? = null,
    val comments: PostComments? = null,
    val tweet: String? = null,
    val totalTips: Double = 0.0,
    val originalContent: String = "",
    val shortContent: String? = null,
    val pinned: Boolean = false,
    val isVideo: Boolean = false,
    val crawlData: CrawlData? = null,
    val poll: PostPoll? = null,
    val fundraising: PostFundraising? = null,
    val timelinePhotos: PostPhotos? = null,
    val isPhoto: Boolean = false,
    val isGif: Boolean = false,
    val isLive: Boolean = false,
    val beenLive: Boolean = false,
    val birthday: Boolean = false,
    val acceptSubscriptions: Boolean = false,
    val videoObject: PostVideo? = null,
    val gifObject: PostGif? = null,
    val isDownloadable: Boolean? = null,
    val labels: List<PostCellLabelModel>? = null,
    val tagsReleaseForms: List<AddonsTagReleaseForm>? = null,
    val postExpiring: PostExpirationDate? = null
)
