/*
 * Builds a selection dialog's initial state from its saved arguments: a title and a list of
 * fan-rule or action labels. The fan-rule key is checked first, so it wins when both keys are
 * present. When neither key is present, the title and the list are both empty.
 */
package com.valvodor.loyalfanscreator.messagesautomations.ui.dialog

import androidx.lifecycle.SavedStateHandle
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import unnamed.AutomatedMessageActionModel
import unnamed.AutomatedMessageFieldSelectionViewState
import unnamed.AutomatedMessageRuleModel
import unnamed.EventChannel
import unnamed.ResourceProvider

class AutomatedMessageFieldSelectionViewModel(
    private val resources: ResourceProvider,
    val savedStateHandle: SavedStateHandle
) : BaseViewModel<AutomatedMessageFieldSelectionViewState>() {

    /**
     * selection is the same channel object as mutableSelection, and title is the same object as
     * mutableTitle.
     */
    val mutableSelection = EventChannel<String>()
    val selection: EventChannel<String> = mutableSelection

    val mutableTitle = EventChannel<String>()
    val title: EventChannel<String> = mutableTitle

    override fun createInitialState(): AutomatedMessageFieldSelectionViewState {
        val keys = savedStateHandle.keys()
        return if ("fieldSelectionFanRules.key" in keys) {
            val rules = savedStateHandle.get<Array<AutomatedMessageRuleModel>>("fieldSelectionFanRules.key")
            // Each fan rule becomes "name (description)", so a rule named Top with the description
            // Spent most shows as "Top (Spent most)". A missing array gives an empty list.
            val items = rules?.map { "${it.ruleName} (${it.ruleDescription})" }.orEmpty()
            val title = savedStateHandle.get<String>("filedSelectionTitle.key")
                ?: resources.context.getString(R.string.messages_automations_select_fan_type)
            AutomatedMessageFieldSelectionViewState(title, items)
        } else if ("fieldSelectionActionRules.key" in keys) {
            val actions = savedStateHandle.get<Array<AutomatedMessageActionModel>>("fieldSelectionActionRules.key")
            val items = actions?.map { it.actionName }.orEmpty()
            val title = savedStateHandle.get<String>("filedSelectionTitle.key")
                ?: resources.context.getString(R.string.messages_automations_select_action)
            AutomatedMessageFieldSelectionViewState(title, items)
        } else {
            AutomatedMessageFieldSelectionViewState("", emptyList())
        }
    }
}
