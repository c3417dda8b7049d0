package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.jvm.internal.Ref

/**
 * Applies a transform to the data while holding [mutex]. Only allowed before initialization is complete.
 *
 * @param T the type of the data being transformed
 */
internal class DataUpdater<T>(
    private val mutex: Mutex,
    private val initialized: Ref.BooleanRef,
    private val dataRef: Ref.ObjectRef<T>,
    private val store: MutexOwner
) : DataUpdateApi<T> {

    override suspend fun updateData(transform: suspend (t: T) -> T): T {
        return mutex.withLock {
            check(!initialized.element) {
                "InitializerApi.updateData should not be called after initialization is complete."
            }

            val curData = dataRef.element
            val transformedData = transform(curData)

            // An unchanged result (by equals) skips the store write and keeps the cached value.
            if (transformedData != curData) {
                store.writeData(transformedData, false)
                // Set only after writeData returns, so a write that throws leaves the cached value
                // as it was.
                dataRef.element = transformedData
            }
            dataRef.element
        }
    }
}
