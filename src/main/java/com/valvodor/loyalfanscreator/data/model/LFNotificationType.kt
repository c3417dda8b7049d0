/*
 * Holds notification category constants, compared as exact lowercase strings and reached as
 * LFNotificationType.REACTION without creating an instance.
 */
package com.valvodor.loyalfanscreator.data.model

class LFNotificationType {
    companion object {
        const val SYSTEM_NOTIFICATION = "notification_system"
        const val REFERRAL = "referral"
        const val PAYOUT_SUBMITTED = "payout_submitted_notification"
        const val PAYOUT_REJECTED = "payout_rejected_notification"
        const val PAYOUT_WARNING = "payout_warning"
        const val W9_WARNING = "w9_warning"
        const val W9_SENT = "w9_sent"
        /**
         * This value is singular, unlike the "reactions" constant in LFNotificationObjectType, so
         * the two can't be used interchangeably.
         */
        const val REACTION = "reaction"
        const val COMMENT = "comment"
        const val SHOUT_OUTS_SHOWCASE_WARNING = "shout_outs_showcase_warning";
    }
}
