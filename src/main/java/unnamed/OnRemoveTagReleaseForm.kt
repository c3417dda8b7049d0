/*
 * A CreateBundleEvent data class that carries only a string id and compares by value.
 */
package unnamed

public data class OnRemoveTagReleaseForm(@JvmField public val id: String) : CreateBundleEvent
