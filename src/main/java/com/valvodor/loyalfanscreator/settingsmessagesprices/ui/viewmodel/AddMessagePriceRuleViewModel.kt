/*
 * Backs the form for adding or editing a message price rule. reload asks for the pricing-rule
 * groups, whose answer goes to AddMessagePriceRuleCallback, and then applies the rule values found
 * in the saved state through RuleEditMutator, so a screen opened with an existing rule starts
 * prefilled. createInitialState builds an empty group rule form with localized hints. stateFlow
 * carries the group names for the picker.
 */
package com.valvodor.loyalfanscreator.settingsmessagesprices.ui.viewmodel

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import unnamed.AddMessagePriceRuleCallback
import unnamed.AddNewMessagePriceRuleViewState
import unnamed.AppNavigator
import unnamed.AudioStoreRepository2
import unnamed.ContextHolder3
import unnamed.EventChannel
import unnamed.FanRepository
import unnamed.PriceRuleRepository
import unnamed.ResponseMapper2
import unnamed.ResultFunction
import unnamed.RuleEditMutator
import androidx.lifecycle.SavedStateHandle
import unnamed.StateMutator

class AddMessagePriceRuleViewModel(
    val appComponent: AppNavigator,
    val apiService: AudioStoreRepository2,
    val resourceProvider: ContextHolder3,
    val repository: FanRepository,
    val priceRuleRepository: PriceRuleRepository,
    val savedState: SavedStateHandle
) : BaseViewModel<AddNewMessagePriceRuleViewState>() {

    /** The group names to choose from, sent when the group field is tapped. */
    val stateFlow = EventChannel<Array<String>>()
    /**
     * stateView is the same channel as stateFlow, not a separate one.
     */
    val stateView: EventChannel<Array<String>> = stateFlow

    override fun reload() {
        super.reload()
        // The mutator below is applied right after this request is started, without waiting for
        // the groups to arrive.
        subscribeWithCallbacks(
            apiService.api.service.getMessagePricingRulesGroups().map(ResponseMapper2.PRICING_RULE_GROUPS),
            AddMessagePriceRuleCallback(this, 0)
        )
        // Each key may be absent, in which case get returns null; those nulls are passed to
        // RuleEditMutator unchanged.
        val ruleType = savedState.get<String>("rule.type.key")
        val ruleName = savedState.get<String>("rule.name.key")
        val textPrice = savedState.get<Double>("text.price.key")
        val imagePrice = savedState.get<Double>("image.price.key")
        val videoPrice = savedState.get<Double>("video.price.key")
        val audioPrice = savedState.get<Double>("audio.price.key")
        val gifPrice = savedState.get<Double>("gif.price.key")
        val groupId = savedState.get<String>("group.id.key")
        // RuleEditMutator takes its values positionally in this mixed order (type, text price,
        // name, view model, group id, then the other prices), which differs from the order in
        // which they are read.
        observeViewState(RuleEditMutator(ruleType, textPrice, ruleName, this, groupId, imagePrice, videoPrice, audioPrice, gifPrice))
    }

    override fun createInitialState(): AddNewMessagePriceRuleViewState {
        val selectGroupListener = ResultFunction(this, 0)
        val context = resourceProvider.context
        val textHint = context.getString(R.string.text_message_price)
        val imageHint = context.getString(R.string.image_message_price_text)
        val videoHint = context.getString(R.string.video_message_price_text)
        val audioHint = context.getString(R.string.audio_message_price_text)
        val gifHint = context.getString(R.string.gif_message_price_text)
        val title = resourceProvider.formatGroupName(null, null)
        val groupName = context.getString(R.string.select_group_text)
        return AddNewMessagePriceRuleViewState().apply {
            // The form starts in loading with save disabled, and every price is empty, not free,
            // editable and without an error.
            isLoading = true
            groupsList = emptyList()
            selectGroupClickListener = selectGroupListener
            selectedGroup = null
            isSaveButtonEnabled = false
            textMessagePriceHint = textHint
            imageMessagePriceHint = imageHint
            videoMessagePriceHint = videoHint
            audioMessagePriceHint = audioHint
            gifMessagePriceHint = gifHint
            textMessagePrice = ""
            errorTextMessagePrice = ""
            freeTextMessagePrice = false
            textMessagePriceEnabled = true
            imageMessagePrice = ""
            errorImageMessagePrice = ""
            freeImageMessagePrice = false
            imageMessagePriceEnabled = true
            videoMessagePrice = ""
            errorVideoMessagePrice = ""
            freeVideoMessagePrice = false
            videoMessagePriceEnabled = true
            audioMessagePrice = ""
            errorAudioMessagePrice = ""
            freeAudioMessagePrice = false
            audioMessagePriceEnabled = true
            gifMessagePrice = ""
            errorGifMessagePrice = ""
            freeGifMessagePrice = false
            gifMessagePriceEnabled = true
            toolbarTitle = title
            groupLayoutVisibility = true
            selectedGroupName = groupName
            selectGroupFieldEnabled = true
            // A new rule starts as a group rule, with the group layout visible and the group field
            // enabled.
            ruleType = "GROUP"
        }
    }

    fun onBackPressed() {
        // Goes through observeViewState, the same way as the prefill in reload.
        observeViewState(StateMutator(18))
    }

}
