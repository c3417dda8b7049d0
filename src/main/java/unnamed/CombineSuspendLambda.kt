/*
 * Adapts a callback into a suspend three-argument function that ignores the coroutine scope and
 * forwards the indexes of two IndexedItemPosition values.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

// Forwards the two combined positions to the wrapped callback, in the shape chosen by variant.
@Suppress("UNCHECKED_CAST")
class CombineSuspendLambda(val callback: Function<*>, val variant: Int) :
    suspend (CoroutineScope, ItemPosition, ItemPosition) -> Unit {
    /**
     * The unchecked casts mean a callback of the wrong shape, or a position that is not an
     * IndexedItemPosition, fails with ClassCastException when invoked.
     */
    override suspend fun invoke(scope: CoroutineScope, first: ItemPosition, second: ItemPosition) {
        // Variant 0 wraps the indexes in a ReorderUserGroupsEvent, variant 1 in a
        // ReorderItemsEvent, and any other value passes the two ints directly; for example,
        // indexes 2 and 5 under variant 1 give ReorderItemsEvent(2, 5).
        when (variant) {
            0 -> {
                val collected = ReorderUserGroupsEvent(
                    (first as IndexedItemPosition).index,
                    (second as IndexedItemPosition).index
                )
                (callback as Function1<ReorderUserGroupsEvent, Unit>).invoke(collected)
            }
            1 -> {
                val collected = ReorderItemsEvent(
                    (first as IndexedItemPosition).index,
                    (second as IndexedItemPosition).index
                )
                (callback as Function1<ReorderItemsEvent, Unit>).invoke(collected)
            }
            else -> {
                (callback as Function2<Int, Int, Unit>).invoke(
                    (first as IndexedItemPosition).index,
                    (second as IndexedItemPosition).index
                )
            }
        }
    }
}
