/*
 * Turns a flat list of parsed timeline photos into displayable post models, one photo post per
 * post uid. Each photo in a group still becomes its own PostPhoto entry that keeps its own uid,
 * tips, flags, reactions, comments and image sizes. Post fields that photo data has no source for
 * are fixed to false, null or empty strings, and isPhoto is always true. The post's own reacted
 * value is always null, whatever the photos report.
 */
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
    // groupBy keeps keys in order of first appearance, so posts come out in the order of their
    // first photo: photos A(p1), B(p2), C(p1) give post p1 holding A and C with total 2, then post
    // p2 holding B. Every group holds at least one photo, so first() cannot throw, and an empty
    // list gives no posts. All photos with a null post uid fall into one group, and its post id
    // becomes an empty string. A photo's missing reactions or comments become PostReaction(0) or
    // PostComments(0), but the post keeps the first photo's values, null included.
    return groupBy { it.postUid }
        .map { (_, list) ->
            val firstItem = list.first()
            // A missing createdAt falls back to now() twice, so createdAt and updatedAt may differ
            // slightly. The photos total counts only the photos in this list and ignores
            // postTotalPhotos: 3 of 5 photos received gives 3. A reacted value of true becomes the
            // string "true"; false or null become null.
            PostModel(
                id = firstItem.postUid ?: "",
                isAudio = false,
                audioObject = null,
                blocked = firstItem.blocked ?: false,
                bookmarked = false,
                canComment = firstItem.canComment ?: false,
                canLike = false,
                canReact = firstItem.canReact ?: false,
                canBuy = false,
                canDelete = false,
                canEdit = false,
                canReport = false,
                canSee = firstItem.canSee ?: false,
                canTip = false,
                canPool = false,
                content = "",
                comments = firstItem.comments,
                createdAt = firstItem.createdAt ?: LocalDateTimeModel(
                    date = LocalDateTime.now()
                ),
                updatedAt = firstItem.createdAt ?: LocalDateTimeModel(date = LocalDateTime.now()),
                isBought = false,
                owner = firstItem.owner,
                postPrice = null,
                privacy = firstItem.privacy ?: PostPrivacy(),
                shortUrl = "",
                slug = null,
                title = "",
                reacted = null,
                reactions = firstItem.reactions,
                totalTips = firstItem.totalTips ?: 0.0,
                originalContent = "",
                shortContent = null,
                pinned = false,
                isVideo = false,
                poll = null,
                timelinePhotos = PostPhotos(
                    total = list.size,
                    photos = list.map { photo ->
                        PostPhoto(
                            id = photo.uid ?: "",
                            totalTips = photo.totalTips ?: 0.0,
                            canComment = photo.canComment ?: false,
                            canReact = photo.canReact ?: false,
                            reactions = photo.reactions ?: PostReaction(0),
                            comments = photo.comments ?: PostComments(0),
                            reacted = if (photo.reacted == true) "true" else null,
                            blocked = photo.blocked ?: false,
                            images = PostImage(
                                gif = null,
                                medium = photo.imageSizeModel?.medium,
                                original = photo.imageSizeModel?.original
                            )
                        )
                    }
                ),
                isPhoto = true,
                isGif = false,
                isLive = false,
                beenLive = false,
                birthday = false,
                acceptSubscriptions = false
            )
        }
}
