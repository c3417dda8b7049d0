/*
 * Event holding a single group name; data-class equality compares only that name.
 */
package unnamed

data class ConfirmCreateNewGroupEvent(val groupName: String)
    : BaseEvent()
