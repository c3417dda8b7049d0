/*
 * Reads the current state and transforms it on the given context. The result is written only when
 * it differs and the snapshot's hash still matches.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

public suspend fun <T : Any?> StoreEngine<T>.update(
        context: CoroutineContext,
        transform: suspend (T) -> T
): T {
    val dataSnapshot = this.readState(true)
    val updatedData = withContext(context) { transform.invoke(dataSnapshot.value as T) }

    // The stored hash only matches when the current value was not changed in place
    if ((dataSnapshot.value?.hashCode() ?: 0) == dataSnapshot.storedHash) {
        // An equal result skips the write but is still returned.
        if (dataSnapshot.value != updatedData) {
            writeData(updatedData, true)
        }
        return updatedData
    }
    Errors.illegalState(
            "Data in DataStore was mutated but DataStore is only compatible with Immutable types."
    )

    return null as T
}
