/*
 * Converts a response to a result: the counter is the userIds count and myReaction is whether myId
 * appears, so [a, b] with b gives 2, true.
 */
@file:JvmName("MessageReactionsResultKt")

package com.valvodor.loyalfanscreator.data.database.entity

import com.valvodor.loyalfanscreator.conversationmedialib.response.MessageReactionsResponse

fun MessageReactionsResponse.toResult(myId: String): MessageReactionsResult =
    MessageReactionsResult(reaction, userIds.size, userIds.contains(myId))
