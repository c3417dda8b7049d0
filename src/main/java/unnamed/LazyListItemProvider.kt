/*
 * Serves items for a lazy list: it maps between indexes and keys and composes each item as a
 * pinnable item.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer

class LazyListItemProvider(
    private val itemProvider: ListItemsHolder,
    state: ListIntervalContent,
    private val keyIndexMap: KeyIndexMap
) : ItemProvider {
    private val state: IntervalContent = state

    /**
     * The count is the size of the interval list that state returns.
     */
    override val itemCount: Int get() = state.intervals().size


    override fun renderItem(index: Int, key: Any?, composer: Composer, changed: Int) {
        val impl = composer as Composer
        impl.startRestartGroup(-1201380429)
        // Slots hold index (4 or 2), key (32 or 16) and this (256 or 128). The body is skipped
        // when dirty masked with 0x93 equals 0x92, meaning all three read same and bit 0 is clear.
        val dirty = (if (impl.changedInt(index)) 4 else 2) or changed or
                (if (impl.changedInstance(key)) 32 else 16) or
                (if (impl.changed(this)) 256 else 128)
        if (impl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            PinnableItems.pinnableItem(
                key,
                index,
                itemProvider.pinnedItems,
                ComposableLambdas.remember(1142237095, IndexedItemLambda(this, index, 2), impl),
                impl,
                ((dirty shr 3) and 0xe) or 0xc00 or ((dirty shl 3) and 0x70)
            )
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup() ?: return
        scope.updateBlock = ItemRestartLambda(this, index, key, changed, 13)
    }


    override fun getKeyForIndex(index: Int): Any {
        // A key missing from keyIndexMap falls back to the default key that state gives for that
        // index.
        return keyIndexMap.getKey(index) ?: state.defaultKey(index)
    }

    override fun getIndexForKey(key: Any): Int = keyIndexMap.getIndex(key)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyListItemProvider) return false

        // equality is defined by the interval content alone
        return state == other.state
    }

    /**
     * The hash uses only state, matching equals, so providers that differ only in keyIndexMap are
     * equal.
     */
    override fun hashCode(): Int {
        return state.hashCode()
    }
}
