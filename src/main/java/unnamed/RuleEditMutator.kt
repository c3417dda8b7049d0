/*
 * Applies the add-rule screen's opening arguments to its view state, as a function the view model
 * runs on that state. A null argument leaves its fields untouched, but the toolbar title is set on
 * every call from the view model's resource provider, even with no type or name.
 */
package unnamed

import com.valvodor.loyalfanscreator.settingsmessagesprices.ui.viewmodel.AddMessagePriceRuleViewModel

/**
 * Puts the rule the add-rule screen was opened with (its saved arguments; null when absent) into the
 * state: its type, name and group, and each price (0 is a free kind, whose price field is off).
 */
class RuleEditMutator(
    val ruleType: String?,
    val textPrice: Double?,
    val ruleName: String?,
    val viewModel: AddMessagePriceRuleViewModel,
    val groupId: String?,
    val imagePrice: Double?,
    val videoPrice: Double?,
    val audioPrice: Double?,
    val gifPrice: Double?,
) : (AddNewMessagePriceRuleViewState) -> Unit {

    override fun invoke(state: AddNewMessagePriceRuleViewState) {
        if (ruleType != null) {
            state.ruleType = ruleType
            // The group section is shown only for the exact type "GROUP".
            state.groupLayoutVisibility = ruleType == "GROUP"
        }
        if (ruleName != null) {
            state.selectedGroupName = ruleName
            // A named rule's group can't be picked again; selectedGroup also needs the id.
            state.selectGroupFieldEnabled = false
            if (groupId != null) state.selectedGroup = GroupItem2(groupId, ruleName)
        }
        state.toolbarTitle = viewModel.resourceProvider.formatGroupName(ruleType, ruleName)
        // Example: 4.5 fills "4.5" with the field on; 0.0 leaves the field empty, marks the kind
        // free and turns the field off.
        textPrice?.let { state.textMessagePrice = text(it); state.freeTextMessagePrice = it == 0.0; state.textMessagePriceEnabled = it != 0.0 }
        imagePrice?.let { state.imageMessagePrice = text(it); state.freeImageMessagePrice = it == 0.0; state.imageMessagePriceEnabled = it != 0.0 }
        videoPrice?.let { state.videoMessagePrice = text(it); state.freeVideoMessagePrice = it == 0.0; state.videoMessagePriceEnabled = it != 0.0 }
        audioPrice?.let { state.audioMessagePrice = text(it); state.freeAudioMessagePrice = it == 0.0; state.audioMessagePriceEnabled = it != 0.0 }
        gifPrice?.let { state.gifMessagePrice = text(it); state.freeGifMessagePrice = it == 0.0; state.gifMessagePriceEnabled = it != 0.0 }
    }

    /**
     * Zero shows as empty, not "0.0".
     */
    private fun text(price: Double) = if (price == 0.0) "" else price.toString()
}
