/*
 * An event that carries the selected media entry to be removed.
 */
package unnamed

data class OnRemoveVideoEvent(val selectedMedia: MediaEntry) : AppEvent
