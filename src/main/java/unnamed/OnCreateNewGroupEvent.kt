/*
 * Carries the name entered for a new group as an Event.
 */
package unnamed

data class OnCreateNewGroupEvent(val groupName: String) : Event
