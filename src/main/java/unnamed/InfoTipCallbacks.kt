package unnamed

/** The timeline's info tips: the option a tip offers (keywords, message automations). */
interface InfoTipCallbacks {
    fun onAutomationOption(type: AutomationType)
}
