/*
 * Holds one observable value in a chain of versioned snapshot records and can be written to a
 * Parcel. Reads resolve the record that is readable in the current snapshot. Writes skip values
 * the policy calls equal; otherwise they take a writable record under lock, store the value and
 * notify observers. mergeRecords settles conflicting writes by that same policy.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class ParcelableMutableState<T>(value: T, policy: ObjectPairPredicate<T>) :
    Cancelable<T>(), Parcelable, MutableValueState<T> {
    private var stateRecord: ValueStateRecord<T> = currentSnapshot().let { snapshot ->
        ValueStateRecord(snapshot.id, value).also { record ->
            // Outside the root snapshot, also keep a record visible to pre-existing snapshots
            if (snapshot !is RootSnapshot) {
                record.next = ValueStateRecord(1L, value)
            }
        }
    }
    override val policy: ObjectPairPredicate<T> = policy
    override val firstStateRecord: VersionedRecord
        get() = stateRecord

    override fun prependStateRecord(value: VersionedRecord) {
        // The cast throws ClassCastException for any other record type.
        stateRecord = value as ValueStateRecord<T>
    }

    override fun mergeRecords(
        previous: VersionedRecord,
        current: VersionedRecord,
        applied: VersionedRecord
    ): VersionedRecord? {
        previous as ValueStateRecord<T>
        current as ValueStateRecord<T>
        applied as ValueStateRecord<T>
        // Keeps current when the policy treats the current and applied values as equal; null
        // reports the conflict as unmergeable.
        return if (policy.matches(current.value, applied.value)) {
            current
        } else null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(value)

        // The policy is stored as a code after the value: 0 for never-equal, 1 for structural and
        // 2 for referential equality.
        val parcelablePolicy = when (policy) {
            NeverEqualPredicate -> 0
            StructuralEqualityPredicate -> 1
            ReferentialEqualityPredicate -> 2
            else -> {
                ErrorReporter.report("Only known types of MutableState's SnapshotMutationPolicy are supported")
                return
            }
        }

        dest.writeInt(parcelablePolicy)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableMutableState<*>> = ParcelableFactory(0)
    }

    override var value: T
        get() = (stateRecord.readable(this)).value
        set(value) {
            val snapshot = stateRecord.currentRecord()
            // An equal value returns before locking, so no record is created and no write is
            // notified.
            if (!policy.matches(snapshot.value, value)) {

                val record = stateRecord
                val writeSnapshot = synchronized(lock) {
                    val snapshot1 = currentSnapshot()
                    val writableRecord = record.overwritable(this, snapshot1, snapshot)
                    writableRecord.value = value
                    snapshot1
                }

                // Observers are notified after the lock is released.
                notifyWrite(writeSnapshot, this)
            }
        }

    override fun toString(): String =
        "MutableState(value=${stateRecord.currentRecord().value})@${hashCode()}"
}
