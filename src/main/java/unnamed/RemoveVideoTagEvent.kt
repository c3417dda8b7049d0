/*
 * An event carrying a video tag to remove, printed with an On prefix.
 */
package unnamed

data class RemoveVideoTagEvent(val tag: String) : AppEvent {

    override fun toString(): String = "OnRemoveVideoTagEvent(tag=$tag)"
}
