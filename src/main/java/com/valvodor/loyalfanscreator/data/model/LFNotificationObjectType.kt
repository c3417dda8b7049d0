/*
 * Holds string constants for notification object types, reached as LFNotificationObjectType.TIP
 * with no instance. Matching against them is exact and case-sensitive. Most values are upper snake
 * case, but some are lowercase words, so a payload value must match the exact spelling. Values in
 * the two styles are never equal to each other.
 */
package com.valvodor.loyalfanscreator.data.model

class LFNotificationObjectType {
    companion object {
        const val PHOTO = "PHOTO"

        const val MEMBER_RENEW_SUBSCRIPTION = "MEMBER_RENEW_SUBSCRIPTION"
        const val MEMBER_RENEWED_SUBSCRIPTION = "MEMBER_RENEWED_SUBSCRIPTION"
        /**
         * TIP and each TIP_ variant below are separate strings, so matching TIP alone does not
         * catch TIP_POST or TIP_ANONYMOUS.
         */
        const val TIP = "TIP"
        const val MEMBER_SUBSCRIBED = "MEMBER_SUBSCRIBED"
        const val TAGGED_TYPE = "TAGGED"
        /**
         * Lowercase plural, unlike LFNotificationType.REACTION "reaction"; the two never compare
         * equal.
         */
        const val REACTIONS_TYPE = "reactions"
        const val LIKES_TYPE = "likes"
        const val WIDGET_VIDEO_APPROVED = "WIDGET_VIDEO_APPROVED"
        const val WHATS_NEW_NOTIFICATION = "WHATS_NEW_NOTIFICATION"
        const val SUBSCRIPTIONS = "subscriptions"
        const val LOCKED_CONTENTS = "locked_contents"
        const val MODEL_REFERRALS = "model_referrals"
        const val TIP_ANONYMOUS = "TIP_ANONYMOUS"
        const val TIP_POST = "TIP_POST"
        const val TIP_AUDIO = "TIP_AUDIO"
        const val TIP_PHOTO = "TIP_PHOTO"
        const val TIP_CLIP = "TIP_CLIP"
        const val TIP_VIDEO = "TIP_VIDEO"
        const val TIP_GIF = "TIP_GIF"
        const val PROFILE_PHOTO_APPROVED = "PROFILE_PHOTO_APPROVED"
        const val PROFILE_PHOTO_REJECTED = "PROFILE_PHOTO_REJECTED"
        const val COVER_PHOTO_APPROVED = "COVER_PHOTO_APPROVED"
        const val COVER_PHOTO_REJECTED = "COVER_PHOTO_REJECTED"
        const val WIDGET_VIDEO_REJECTED = "WIDGET_VIDEO_REJECTED"
        const val MASS_MESSAGE_DELIVERED = "MASS_MESSAGE_DELIVERED"
        const val TIP_AUDIO_STORE = "TIP_AUDIO_STORE"
        const val CONTENT_BOUGHT_AUDIO_STORE = "CONTENT_BOUGHT_AUDIO_STORE"
        const val CONTENT_BOUGHT_VIDEO_STORE = "CONTENT_BOUGHT_VIDEO_STORE"
        const val ENCODING_FAIL = "ENCODING_FAIL"
        const val ENCODING_SUCCESS = "ENCODING_SUCCESS"
        const val CONTENT_BOUGHT = "CONTENT_BOUGHT"

        /**
         * This constant and the groups below are separated only by blank lines; they share the
         * same companion and comparison rules.
         */
        const val LCM_UNLOCK = "LCM_UNLOCK"

        const val FRIEND_CONFIRMATION = "FRIEND_CONFIRMATION"
        const val NEW_SHOUTOUT_REQUEST = "NEW_SHOUTOUT_REQUEST"
        const val NEW_SHOUTOUT_REVIEW = "NEW_SHOUTOUT_REVIEW"
    }
}
