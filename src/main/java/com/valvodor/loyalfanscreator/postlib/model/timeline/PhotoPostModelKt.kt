package com.valvodor.loyalfanscreator.postlib.model.timeline

import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.valvodor.loyalfanscreator.postlib.model.PostComments
import com.valvodor.loyalfanscreator.postlib.model.PostImage
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.postlib.model.PostPhoto
import com.valvodor.loyalfanscreator.postlib.model.PostPhotos
import com.valvodor.loyalfanscreator.postlib.model.PostPrivacy
import com.valvodor.loyalfanscreator.postlib.model.PostReaction

import java.time.LocalDateTime

/**
 * Groups the photos by their post uid and builds one post per group, taking the
 * post-level fields from the first photo of each group.
 */
fun List<PhotoPostModel>.toPostModels() : List<PostModel> {
    // groupBy keeps photos in input order within each group and orders groups by where each key
    // first appears. Photos with a null postUid all merge into a single post whose uid is "". An
    // empty input list gives an empty result, and first() cannot throw because groupBy never
    // yields an empty group.
    return groupBy { it.postUid }
        .map { (_, list) ->
            val firstItem = list.first()
            // The unnamed arguments bind by position, so they must stay in PostModel's parameter
            // order. A missing createdAt falls back to now() twice, so createdAt and updatedAt may
            // differ slightly. totalPhotos counts only the photos in this list and ignores
            // postTotalPhotos: 3 of 5 photos received gives 3. A reacted value of true becomes the
            // string "true"; false or null become null.
            PostModel(
                uid = firstItem.postUid ?: "",
                false,
                null,
                blocked = firstItem.blocked ?: false,
                false,
                canComment = firstItem.canComment ?: false,
                false,
                canReact = firstItem.canReact ?: false,
                false,
                false,
                false,
                false,
                canSee = firstItem.canSee ?: false,
                false,
                false,
                "",
                comments = firstItem.comments,
                createdAt = firstItem.createdAt ?: LocalDateTimeModel(
                    dateTime = LocalDateTime.now()
                ),
                totalViews = 0,
                mediaList = emptyList(),
                isPinned = false,
                isEdited = false,
                owner = firstItem.owner,
                sharedPost = null,
                privacy = firstItem.privacy ?: PostPrivacy(),
                text = "",
                scheduledAt = null,
                title = "",
                video = null,
                reactions = firstItem.reactions,
                totalTips = firstItem.totalTips ?: 0.0,
                type = "",
                poll = null,
                isPromoted = false,
                isPaid = false,
                updatedAt = firstItem.createdAt ?: LocalDateTimeModel(dateTime = LocalDateTime.now()),
                photos = PostPhotos(
                    totalPhotos = list.size,
                    photoList = list.map { photo ->
                        PostPhoto(
                            uid = photo.uid ?: "",
                            totalTips = photo.totalTips ?: 0.0,
                            canComment = photo.canComment ?: false,
                            canReact = photo.canReact ?: false,
                            reactions = photo.reactions ?: PostReaction(0),
                            comments = photo.comments ?: PostComments(0),
                            reacted = if (photo.reacted == true) "true" else null,
                            blocked = photo.blocked ?: false,
                            image = PostImage(
                                thumbnail = null,
                                mediumImage = photo.imageSizeModel?.medium,
                                originalImage = photo.imageSizeModel?.original
                            )
                        )
                    }
                ),
                canPostModify = true,
                isHidden = false,
                isReported = false,
                isArchived = false,
                isDraft = false,
                isExpired = false
            )
        }
}
