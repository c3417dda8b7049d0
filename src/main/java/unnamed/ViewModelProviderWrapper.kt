/*
 * Wraps ViewModelProviderImpl, built from a store, a factory and creation extras that default to
 * empty, and fetches view models by class.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class ViewModelProviderWrapper @JvmOverloads constructor(
        store: ViewModelStore,
        factory: ViewModelProvider.Factory,
        defaultCreationExtras: CreationExtras = CreationExtras.Empty
) {
    @JvmField
    val viewModelProvider = ViewModelProviderImpl(store, factory, defaultCreationExtras)

    fun <T : ViewModelInstance> getViewModel(kc: KClass<T>): T? {
        // Classes without a qualified name, such as local or anonymous ones, are reported and give
        // null.
        val canonicalName = kc.qualifiedName ?: run {
            ErrorReporter2.reportError("Local and anonymous classes can not be ViewModels")
            return null
        }
        // For example, com.example.Foo gives
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:com.example.Foo", so one class always
        // uses one key.
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        return viewModelProvider.getOrCreate(kc, key)
    }

    companion object {
        @JvmField
        val keyGenerator: CacheKeyFactory = CacheKeyFactory(3)
    }
}
