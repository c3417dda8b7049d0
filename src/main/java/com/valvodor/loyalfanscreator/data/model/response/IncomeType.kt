/*
 * Gathers income type names as string constants in the companion object of an empty interface, so
 * callers read them as IncomeType.X without any instance.
 */
package com.valvodor.loyalfanscreator.data.model.response

interface IncomeType {

    companion object {
        /**
         * The values are lowercase strings, and a comparison matches only when the incoming string
         * is exactly equal, case included.
         */
        const val VIDEO_CALL_INCOME_TYPE = "videocall"
        const val PRIVATE_INCOME_TYPE = "private"
        const val POST_PHOTO_INCOME_TYPE = "post_photo"
        const val POST_GIF_INCOME_TYPE = "post_gif"
        const val MESSAGE_INCOME_TYPE = "message"
        const val CHARGE_BACK_INCOME_TYPE = "chargeback"
        /**
         * These lcm_ constants differ only by media kind, while LCM_INCOME_TYPE further down is
         * the bare string lcm.
         */
        const val LCM_AUDIO_INCOME_TYPE = "lcm_audio"
        const val LCM_GIF_INCOME_TYPE = "lcm_gif"
        const val LCM_TEXT_INCOME_TYPE = "lcm_text"
        const val LCM_IMAGE_INCOME_TYPE = "lcm_image"
        const val LCM_VIDEO_INCOME_TYPE = "lcm_video"
        const val CLIP_STORE_INCOME_TYPE = "clip_store"
        const val AUDIO_STORE_INCOME_TYPE = "audio_store"
        const val SUBSCRIPTION_INCOME_TYPE = "subscription"
        const val LCM_INCOME_TYPE = "lcm"
        const val TOTAL_INCOME_TYPE ="total"
        /**
         * The value is reimbursement, not refund, so code must match on the value rather than the
         * constant name.
         */
        const val REFUNDS_INCOME_TYPE = "reimbursement"
        const val TIP_INCOME_TYPE = "tip"
        const val BONUS_INCOME_TYPE = "bonus"
        const val PREMIUM_CONTENT_INCOME_TYPE = "premium_content"
        const val REFERRAL_INCOME_TYPE = "referral"
        const val SHOUT_OUT_INCOME_TYPE = "shoutout"
        const val PENALTY_INCOME_TYPE = "penalty"
        /**
         * VIBRATION_TIP and OFFLINE_TIP are strings distinct from tip, so a check for tip alone
         * does not match them.
         */
        const val VIBRATION_TIP_INCOME_TYPE = "vibration_tip"
        const val OFFLINE_TIP_INCOME_TYPE = "offline_tip"

    }

}
