/*
 * Converts a composer-library rule response into a rule with the same keys, converting each action
 * value. A null action map stays null.
 */
@file:JvmName("MessagesAutomationsRuleKt")

package com.valvodor.loyalfanscreator.messagesautomationslib.model

import com.valvodor.loyalfanscreator.messagecomposerlib.model.MessagesAutomationsRuleResponse

fun MessagesAutomationsRuleResponse.toMessagesAutomationsRule(): MessagesAutomationsRule =
    MessagesAutomationsRule(
        id = id,
        name = name,
        info = info,
        ruleActions = ruleActions?.mapValues { (_, value) ->
            value.toMessagesAutomationsRuleAction()
        }
    )
