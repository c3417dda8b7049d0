package com.valvodor.loyalfanscreator.messagesautomations.ui.dialog

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import unnamed.AutomatedMessageActionModel
import unnamed.AutomatedMessageFieldSelectionViewState
import unnamed.AutomatedMessageRuleModel
import unnamed.EventChannel
import unnamed.ResourceProvider
import unnamed.a68

class AutomatedMessageFieldSelectionViewModel(
    private val resources: ResourceProvider,
    val savedStateHandle: a68
) : BaseViewModel<AutomatedMessageFieldSelectionViewState>() {

    val mutableSelection = EventChannel()
    val selection: EventChannel = mutableSelection

    val mutableTitle = EventChannel()
    val title: EventChannel = mutableTitle

    override fun createInitialState(): AutomatedMessageFieldSelectionViewState {
        val messageRepository = savedStateHandle.b
        // Fan rules are checked before action rules, so if both keys are present the fan list is
        // shown.
        return if ("fieldSelectionFanRules.key" in messageRepository.e) {
            val rules = savedStateHandle.a<Array<AutomatedMessageRuleModel>>("fieldSelectionFanRules.key")
            // Each item reads "name (description)"; a missing array gives an empty list.
            val items = rules?.map { "${it.ruleName} (${it.ruleDescription})" }.orEmpty()
            // If no title is stored, the fan-type string resource is used instead.
            val title = savedStateHandle.a<String>("filedSelectionTitle.key")
                ?: resources.context.getString(R.string.messages_automations_select_fan_type)
            AutomatedMessageFieldSelectionViewState(title, items)
        } else if ("fieldSelectionActionRules.key" in messageRepository.e) {
            val actions = savedStateHandle.a<Array<AutomatedMessageActionModel>>("fieldSelectionActionRules.key")
            // Action items show only the action name.
            val items = actions?.map { it.actionName }.orEmpty()
            val title = savedStateHandle.a<String>("filedSelectionTitle.key")
                ?: resources.context.getString(R.string.messages_automations_select_action)
            AutomatedMessageFieldSelectionViewState(title, items)
        } else {
            // If neither key is present, the dialog gets an empty title and no items.
            AutomatedMessageFieldSelectionViewState("", emptyList())
        }
    }
}
