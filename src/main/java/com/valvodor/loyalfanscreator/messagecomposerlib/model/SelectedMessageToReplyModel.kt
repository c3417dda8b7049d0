/*
 * Mutable holder for a message picked as the reply target, with its sender, content, tip and call
 * details and its creation time.
 */
package com.valvodor.loyalfanscreator.messagecomposerlib.model

import com.valvodor.loyalfanscreator.conversationmedialib.response.MessageMediaResponse
import com.valvodor.loyalfanscreator.userlib.model.User

/**
 * Only messageId, user, own and createdAt lack defaults; every other field falls back to empty,
 * zero, false or null.
 */
data class SelectedMessageToReplyModel(
    var messageId: String,
    var user: User,
    var own: Boolean,
    var textMessage: String = "",
    var messageMedia: List<MessageMediaResponse> = listOf(),
    var hasTips: Boolean = false,
    var tipsValue: Double = 0.0,
    var tipsGrossValue: Double = 0.0,
    var isVideoCall: Boolean = false,
    var isMissedCall: Boolean = false,
    var videoCallDuration: String = "",
    var createdAt: Long,
    var addonsType: String? = null,
    var isDeleted: Boolean = false,
)
