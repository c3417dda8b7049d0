package unnamed

/**
 * The message automations' rules as the server offers them (ServiceFactory's automation action,
 * toggle and save stores): the automations API they come from.
 */
class RulesStore(@JvmField val dataSource: MessagesAutomationsApi)
