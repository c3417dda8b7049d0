package com.valvodor.loyalfanscreator.messagesautomations.ui

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.google.gson.Gson
import unnamed.AppNavigator
import unnamed.AutomationState
import unnamed.ApiCall2
import unnamed.ConsumerMapperFactory
import unnamed.DefaultsHolder3
import unnamed.EventBusRegistry
import unnamed.EventChannel
import unnamed.MessagesAutomationsApi
import unnamed.MultiTaskWorker
import unnamed.NotificationPayloadHelper
import unnamed.ResourceProvider
import unnamed.RulesStore
import unnamed.SwitchDelegate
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
     * Each public channel is the same object as its private mutable field.
     */
    val mutableAutomations = EventChannel()
    val automations: EventChannel = mutableAutomations

    val mutableStatus = EventChannel()
    val status: EventChannel = mutableStatus

    private val mutableErrors = EventChannel()
    val errors: EventChannel = mutableErrors

    /**
     * Held in a field so the same listener instance is passed to both subscribe and unsubscribe.
     */
    private val statusUpdateListener = ViewModelEventHandler(gson, this)

    override fun reload() {
        super.reload()
        // The combined source pairs the automations request with the image rules data.
        subscribeWithDefaults(
            source = ApiCall2.combine(
                source1 = (automationRepository.api as MessagesAutomationsApi).getAutomations().e(NotificationPayloadHelper(automationRepository, 0)),
                source2 = imageRulesStore.dataSource.f().e(ConsumerMapperFactory.broadcastToUrl),
                SwitchDelegate(this, 22)
            )
        )
    }

    override fun createInitialState(): AutomationState {
        // Starts enabled but not loaded, so updateStatusFlags keeps both selection flags false
        // until loaded becomes true.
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
            // A null rule list counts as no selection, because ?.any yields null and null is not
            // == true.
            val selectionMade = state.loaded && state.fanRules?.any { it.selected } == true && state.actionRules?.any { it.selected } == true
            state.selectionMade = selectionMade
            state.selectionValid = selectionMade
        }
    }
}
