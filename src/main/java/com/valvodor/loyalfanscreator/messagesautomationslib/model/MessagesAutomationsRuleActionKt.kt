/*
 * Converts a composer-library action response into this library's action by copying its id and
 * name.
 */
@file:JvmName("MessagesAutomationsRuleActionKt")

package com.valvodor.loyalfanscreator.messagesautomationslib.model

import com.valvodor.loyalfanscreator.messagecomposerlib.model.MessagesAutomationsRuleActionResponse

fun MessagesAutomationsRuleActionResponse.toMessagesAutomationsRuleAction(): MessagesAutomationsRuleAction =
    MessagesAutomationsRuleAction(id = id, name = name)
