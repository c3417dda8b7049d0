/*
 * Keeps a list's items in shared records and applies edits to them as an optimistic
 * compare-and-set. updateAndGetValue reads the current record's modCount and items under LOCK,
 * runs the caller's function on a builder outside any lock, and hands the built list to tryUpdate.
 * tryUpdate stores it only if modCount has not moved since that read, and the loop retries if it
 * has. LOCK guards every read and write of modCount, items and structuralCount.
 */
package unnamed

@JvmField
val LOCK = Any()

/**
 * Accepts only the half-open range [0, count); with count 3, indexes 0 to 2 pass and 3 throws.
 */
fun checkIndex(index: Int, count: Int) {
    if (index < 0 || index >= count) {
        throw IndexOutOfBoundsException("index ($index) is out of bound of [0, $count)")
    }
}

// Stores the new items only if the record was not modified since modCount was read
fun tryUpdate(record: StateListRecord, modCount: Int, usts: ItemList, stateModification: Boolean): Boolean {
    synchronized(LOCK) {
        val mc = record.modCount
        if (mc == modCount) {
            record.items = usts
            // Only structural edits raise structuralCount, which getCount reports. modCount rises
            // on every store, so any reader holding the old value fails its next tryUpdate.
            if (stateModification) record.structuralCount++
            record.modCount++
            return true
        }
    }
    return false
}

fun <T> StateList<T>.getSnapshot(): StateListRecord {
    return SnapshotRecords.readable(head, this) as StateListRecord
}

fun <T> StateList<T>.getCount(): Int {
    return (SnapshotRecords.current(head) as StateListRecord).structuralCount
}

// Applies the function to a builder of the current items and retries until the result is stored
fun <T> StateList<T>.updateAndGetValue(function: (ItemListBuilder<T>) -> Boolean): Boolean {
    while (true) {
        val usts: ItemList
        val mc: Int
        synchronized(LOCK) {
            val snapshot = SnapshotRecords.current(head) as StateListRecord
            mc = snapshot.modCount
            usts = snapshot.items
        }
        @Suppress("UNCHECKED_CAST") val last = usts.builder() as ItemListBuilder<T>
        val result = function(last)
        val current = last.build()
        // An unchanged list returns the function's result without writing, so no record is written
        // and no write is notified.
        if (current != usts) {
            val handle: CoroutineLockHolder
            val success: Boolean
            synchronized(SnapshotRecords.lock) {
                handle = SnapshotRecords.currentSnapshot()
                success = tryUpdate(
                    SnapshotRecords.writable(head, this, handle) as StateListRecord,
                    mc,
                    current,
                    true
                )
            }

            // Runs after SnapshotRecords.lock is released and even when tryUpdate lost the race,
            // before the loop retries.
            SnapshotRecords.notifyWrite(handle, this)
            if (success) {
                return result
            }
        } else {
            return result
        }
    }
}
