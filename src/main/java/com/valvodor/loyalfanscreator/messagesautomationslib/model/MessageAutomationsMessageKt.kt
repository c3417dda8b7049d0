/*
 * Converts a composer-library message response into this module's message model by copying every
 * field one to one.
 */
@file:JvmName("MessageAutomationsMessageKt")

package com.valvodor.loyalfanscreator.messagesautomationslib.model

import com.valvodor.loyalfanscreator.messagecomposerlib.model.MessageAutomationsMessageResponse

fun MessageAutomationsMessageResponse.toMessageAutomationsMessage(): MessageAutomationsMessage {
    // No value is checked or changed, so whatever the response holds, including nulls, passes
    // straight through; only addons is renamed to messageAddons.
    return MessageAutomationsMessage(
        id = this.id,
        createdAt = this.createdAt,
        message = this.message,
        isLcm = this.isLcm,
        isLocked = this.isLocked,
        price = this.price,
        own = this.own,
        mediaList = this.mediaList,
        messageAddons = this.addons
    )
}
