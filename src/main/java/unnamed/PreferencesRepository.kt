/*
 * Opens a settings store for context through the shared companion provider, passes its data flow
 * through catch, and exposes the result as flowStore. Construction also launches a coroutine in a
 * new scope built from scopeContext.
 */
package unnamed

import android.content.Context
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class PreferencesRepository(
    val context: Context,
    val scopeContext: CoroutineContext
) {
    val flowStore: PreferencesFlow

    val pendingRef: AtomicReference<Any?> = AtomicReference<Any?>()

    init {
        val bu = StoreDelegates.properties[0]
        val source = (dataStore.getStore(bu, context).delegate as SettingsStore).data
        val exceptionHandled: Flow<Any?> = source.catch(OutcomeFactory(3, null, 1))
        flowStore = PreferencesFlow(exceptionHandled, this)
        val scope = CoroutineScope(scopeContext)
        scope.launch(block = DispatchingSuspendLambda(this, null, 16))
    }

    companion object {
        /**
         * Initialized once with the companion object, so every instance reads the same provider.
         */
        val dataStore: LazyStoreProvider = StoreHolder.createSession(StoreDefaults.instance, CorruptionHandler(StoreLambdas.produceDefault))
    }
}
