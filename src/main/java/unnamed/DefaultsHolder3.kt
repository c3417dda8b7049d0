package unnamed

/** The message automations' rule lists before anything is loaded or chosen: none. */
object DefaultsHolder3 {
    @JvmField
    val defaults: List<AutomationState.Rule> = emptyList()
}
