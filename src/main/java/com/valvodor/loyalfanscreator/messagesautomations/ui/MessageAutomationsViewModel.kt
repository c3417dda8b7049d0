/*
 * Loads the creator's message automations together with the automation rules the server offers and
 * turns them into a state of fan rules and action rules to choose from. reload zips the two
 * requests, so applyRules runs only once both have produced a value. applyRules posts the
 * automations on the automations channel and writes the rule lists into the state.
 * updateStatusFlags derives the selection flags from the loaded flag and the selected entries. A
 * status-update listener built from Gson and this view model is registered on the event bus under
 * a fixed topic name.
 */
package com.valvodor.loyalfanscreator.messagesautomations.ui

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.google.gson.Gson
import com.valvodor.loyalfanscreator.messagesautomationslib.model.MessagesAutomationsRule
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import unnamed.AppNavigator
import unnamed.AutomationState
import unnamed.DefaultsHolder3
import unnamed.EventBusRegistry
import unnamed.EventChannel
import unnamed.MessagesAutomationsApi
import unnamed.MultiTaskWorker
import unnamed.NotificationPayloadHelper
import unnamed.ResourceProvider
import unnamed.RulesStore
import unnamed.TypedHolder
import unnamed.ViewModelEventHandler

class MessageAutomationsViewModel(
    val automationRepository: TypedHolder,
    val fanRepository: MultiTaskWorker,
    val textRulesStore: RulesStore,
    val imageRulesStore: RulesStore,
    private val videoRulesStore: RulesStore,
    val resources: ResourceProvider,
    val settingsRepository: AppNavigator,
    private val eventBus: EventBusRegistry,
    gson: Gson
) : BaseViewModel<AutomationState>() {

    /**
     * automations is the same channel object as mutableAutomations, so observers of either one get
     * the values posted by applyRules.
     */
    val mutableAutomations = EventChannel<Any>()
    val automations: EventChannel<Any> = mutableAutomations

    val mutableStatus = EventChannel<Any>()
    val status: EventChannel<Any> = mutableStatus

    private val mutableErrors = EventChannel<Any>()
    val errors: EventChannel<Any> = mutableErrors

    private val statusUpdateListener = ViewModelEventHandler(gson, this)

    override fun reload() {
        super.reload()
        // The combined source pairs the automations request with the rules the server offers.
        subscribeWithDefaults(
            source = Single.zip(
                (automationRepository.primary as MessagesAutomationsApi).getAutomations().map(NotificationPayloadHelper(automationRepository, 0)),
                imageRulesStore.dataSource.getAvailableRules().map { it.rulesRecipients },
                BiFunction(::applyRules)
            )
        )
    }

    /**
     * Starts enabled but not loaded, with empty rule lists; fan and action defaults hold the same
     * DefaultsHolder3.defaults value.
     */
    override fun createInitialState(): AutomationState {
        return AutomationState(
            isEnabled = true,
            isLoading = false,
            selectionMade = false,
            selectionValid = false,
            loaded = false,
            fanTypes = emptyList(),
            fanDefaults = DefaultsHolder3.defaults,
            actionDefaults = DefaultsHolder3.defaults,
            fanRules = emptyList(),
            actionRules = emptyList()
        )
    }

    /**
     * The creator's automations go out on automations; the offered rules become the choices: each
     * rule is a kind of fan, its actions what to do. Nothing is chosen yet.
     */
    private fun applyRules(automations: Any?, rules: Map<String, MessagesAutomationsRule>) {
        mutableAutomations.postValue(automations)
        val fanRules = rules.values.map { AutomationState.Rule(it.id, it.name) }
        // Actions are gathered from every rule, a null action map counting as empty, and
        // duplicates are dropped by id, keeping the first one seen: rules with actions {1, 2} and
        // {2, 3} give actions 1, 2 and 3.
        val actionRules = rules.values.flatMap { it.ruleActions?.values.orEmpty() }
            .distinctBy { it.id }.map { AutomationState.Rule(it.id, it.name) }
        updateState { state ->
            state.fanTypes = fanRules
            // fanTypes and fanRules get the same list instance.
            state.fanRules = fanRules
            state.actionRules = actionRules
            state.loaded = true
            state.isLoading = false
            // The flags are recomputed after loaded is set, because they read it.
            updateStatusFlags(state)
        }
    }

    override fun onStart() {
        eventBus.subscribe("message-automation-status-update", statusUpdateListener)
    }

    override fun onResume() {
        eventBus.unsubscribe("message-automation-status-update", statusUpdateListener)
    }

    companion object {
        // Both flags are set only when loaded and at least one fan rule and one action rule are selected.
        @JvmStatic
        fun updateStatusFlags(state: AutomationState) {
            // The comparison with true makes a null rule list count as having nothing selected.
            val selectionMade = state.loaded && state.fanRules?.any { it.selected } == true && state.actionRules?.any { it.selected } == true
            state.selectionMade = selectionMade
            state.selectionValid = selectionMade
        }
    }
}
