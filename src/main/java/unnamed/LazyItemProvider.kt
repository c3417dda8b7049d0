/*
 * Adapts a list state, an items source and slot storage into a LazyItemSource. Item count comes
 * from the source's intervals, and keys and indices come from slot storage. Each item is rendered
 * through an ItemContainer built from its key and index.
 */
package unnamed

import androidx.compose.runtime.Composable

class LazyItemProvider(
    val scopeState: ItemListState,
    val itemsSource: ContentScope,
    val keyLookup: ItemScopeHolder,
    val slotStorage: PacketBuffer
) : LazyItemSource {

    override fun itemCount(): Int = itemsSource.intervals().size

    @Composable
    override fun Item(index: Int, key: Any?) {
        val context = ItemContent(this, index, 1)
        ComposableHelper.ItemContainer(key, index, scopeState.itemStates, context)
    }


    /**
     * Returns the key stored for the given index, falling back to the items source.
     */
    override fun resolveKey(index: Int): Any? = slotStorage.keyAt(index) ?: itemsSource.defaultKeyAt(index)

    override fun getKeyAt(i: Int): Any? = itemsSource.valueAt(i)


    /**
     * Index lookup uses slot storage only, never the items source.
     */
    override fun indexOf(k: Any?): Int = slotStorage.indexOf(k)


    /**
     * Two providers are equal when their items sources are equal, whatever their state, lookup or
     * storage; hashCode matches this.
     */
    override fun equals(other: Any?): Boolean = if(this === other) true else (other is LazyItemProvider && itemsSource == other.itemsSource)

    override fun hashCode(): Int = itemsSource.hashCode()
}
