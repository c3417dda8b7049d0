package unnamed

import kotlinx.coroutines.CoroutineScope

// Adds the element to the owner's items when enabled, removes it otherwise
class SetMembershipUpdate(
    val enable: Boolean,
    val owner: HitTestPredicate,
    val element: Any?
) : suspend (CoroutineScope) -> Unit {

    /**
     * The element is passed through unchanged, including null. How duplicates behave depends on
     * the items collection.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (enable) {
            owner.items.add(element)
        } else {
            owner.items.remove(element)
        }
    }
}
