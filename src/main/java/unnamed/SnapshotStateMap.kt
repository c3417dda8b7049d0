/*
 * Keeps a map's contents in snapshot records, and reads and writes go through the record of the
 * current snapshot. Reads use readable. Writes build a new persistent map with a builder, store it
 * into a writable record under snapshotLock and then call notifyWrite. Each record's modCount lets
 * mutate detect a change made between its read and its write, and retry from the newer map.
 */
package unnamed

class SnapshotStateMap<K, V> : StateObject, MutableMap<K, V> {
    @JvmField
    var current: MapStateRecord<K, V> = currentSnapshot().let { snapshot ->
        MapStateRecord<K, V>(snapshot.snapshotId, persistentHashMapOf()).also { record ->
            if (snapshot !is GlobalSnapshot) {
                record.next = MapStateRecord<K, V>(1L, persistentHashMapOf())
            }
        }
    }

    // 0: entry view
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>> = SnapshotMapSet(this, 0)

    override val size: Int get() = readable.map.size

    override fun containsKey(key: K) = readable.map.containsKey(key)

    override fun containsValue(value: V) = readable.map.containsValue(value)

    override fun get(key: K) = readable.map.get(key)

    override fun isEmpty() = readable.map.isEmpty()

    override val keys: MutableSet<K> = SnapshotMapKeySet(this)

    override fun clear() {
        val record = current.readableRecord()
        val empty = persistentHashMapOf<K, V>()
        // Compared by reference: the write and the notification are skipped only when the record
        // already holds this same empty instance.
        if (empty !== record.map) {
            val target = current
            val snapshot: Snapshot
            synchronized(snapshotLock) {
                snapshot = currentSnapshot()
                val writable = target.writableRecord(this, snapshot)
                synchronized(lock) {
                    writable.map = empty
                    // clear writes without checking modCount but still bumps it, so a mutate that
                    // read the old count fails in attemptUpdate and retries on the cleared map.
                    writable.modCount++
                }
            }
            notifyWrite(snapshot, this)
            return
        }
    }

    override fun put(key: K, value: V): V? =
        mutate { it.put(key, value) }

    override fun putAll(from: Map<out K, V>) {
        mutate { builder ->
            builder.putAll(from)
        }
    }

    override fun remove(key: K): V? = mutate { builder -> builder.remove(key) }

    // 1: value view
    override val values: MutableCollection<V> = SnapshotMapSet(this, 1)

    val readable: MapStateRecord<K, V> get() = current.readable(this)

    override fun toString() =
        "SnapshotStateMap(value=${current.readableRecord().map})@${hashCode()}"

    // -------- StateObject implementation

    override val firstStateRecord: StateRecord
        get() = current

    override fun prependStateRecord(value: StateRecord) {
        @Suppress("UNCHECKED_CAST")
        current = value as MapStateRecord<K, V>
    }

    // ----------- MAP IMPLEMENTATION

    fun attemptUpdate(record: MapStateRecord<K, V>, modCount: Int, newMap: PersistentHashMap<K, V>): Boolean =
        synchronized(lock) {
            // Example: mutate read modCount 3; if clear or another write has since made it 4, this
            // returns false and nothing is stored.
            if (record.modCount == modCount) {
                record.map = newMap
                record.modCount++
                true
            } else false
        }

    private inline fun <T> mutate(
        block: (PersistentHashMapBuilder<K, V>) -> T
    ): T {
        // Retries until the new map is stored in a record that was not modified in the meantime.
        while (true) {
            val oldMap: PersistentHashMap<K, V>
            val oldModCount: Int
            // The map and modCount are read together under lock so that both come from the same
            // state of the record.
            synchronized(lock) {
                val record = current.readableRecord()
                oldMap = record.map
                oldModCount = record.modCount
            }

            // The builder runs outside the lock; writes made meanwhile are caught by
            // attemptUpdate.
            val builder = oldMap.builder()
            val result = block(builder)
            val newMap = builder.build()

            // An equal map ends here with no write and no notification, e.g. removing an absent
            // key.
            if (newMap == oldMap) return result
            val target = current
            val snapshot: Snapshot
            val success: Boolean
            synchronized(snapshotLock) {
                snapshot = currentSnapshot()
                success = attemptUpdate(target.writableRecord(this, snapshot), oldModCount, newMap)
            }
            // Called even when attemptUpdate failed; the loop then rebuilds from the newer record,
            // so block may run more than once.
            notifyWrite(snapshot, this)
            if (success) {
                return result
            }
        }
    }

}
