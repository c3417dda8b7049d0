package unnamed

/**
 * The message automations screen's state: the available rules (which fans, fanRules; what to do,
 * actionRules), the one picked of each (selected), and whether the picks are complete
 * (MessageAutomationsViewModel.updateStatusFlags). fanTypes lists the fan rules to choose from.
 */
data class AutomationState(
    var isEnabled: Boolean,
    var isLoading: Boolean,
    var selectionMade: Boolean,
    var selectionValid: Boolean,
    var loaded: Boolean,
    var fanTypes: List<Rule>,
    var fanDefaults: List<Rule>,
    var actionDefaults: List<Rule>,
    var fanRules: List<Rule>?,
    var actionRules: List<Rule>?,
) {
    /** One rule to choose: its id, its name, and whether it is the chosen one. */
    data class Rule(val id: String, val name: String, val selected: Boolean = false)
}
