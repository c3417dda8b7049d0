package unnamed

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the default creation extras of the lazily resolved owner, or empty extras
 * when the owner has no defaults.
 */
class ViewModelExtrasLambda4(private val viewModelOwnerLazy: Lazy<ViewModelStoreOwner>) :
    () -> androidx.lifecycle.viewmodel.CreationExtras {
    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        // The lazy owner is resolved only here, when extras are first needed. Owners without a
        // default factory get CreationExtras.Empty.
        val owner =
            viewModelOwnerLazy.value.let { if (it is androidx.lifecycle.HasDefaultViewModelProviderFactory) it else null }
        if (owner != null) {
            return owner.defaultViewModelCreationExtras
        } else {
            return androidx.lifecycle.viewmodel.CreationExtras.Empty
        }
    }
}
