/*
 * AppEvent that carries a replacement custom title string.
 */
package unnamed

data class OnTwitterPostTitleChangedEvent(val customTitle: String) : AppEvent
