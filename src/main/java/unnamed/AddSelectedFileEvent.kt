/*
 * Form event that carries the picked items as a list of untyped, nullable uris.
 */
package unnamed

data class AddSelectedFileEvent(val uris: List<Any?>) : FormEvent
