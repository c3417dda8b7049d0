/*
 * Maps a composer-library payload response onto this module's payload model, copying each field
 * with no conversion.
 */
@file:JvmName("MessageAutomationsPayloadKt")

package com.valvodor.loyalfanscreator.messagesautomationslib.model

import com.valvodor.loyalfanscreator.messagecomposerlib.model.MessageAutomationsPayloadResponse

fun MessageAutomationsPayloadResponse.toMessageAutomationsPayload(): MessageAutomationsPayload {
    // Every field is set explicitly, so the constructor defaults never apply here.
    return MessageAutomationsPayload(
        message = this.message,
        requestId = this.requestId,
        isLcm = this.isLcm,
        mediaList = this.mediaList,
        expirationDate = this.expirationDate
    )
}
