/*
 * Returns the parent owner's store value for kind 0, its extras value for kind 1, and its factory
 * value otherwise.
 */
package unnamed

class ViewModelLambda(
    val kind: Int,
    val fragment: GoLiveChatSectionFragment
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.parentOwner().storeValue()
            1 -> fragment.parentOwner().extrasValue()
            else -> fragment.parentOwner().factoryValue()
        }
    }
}
