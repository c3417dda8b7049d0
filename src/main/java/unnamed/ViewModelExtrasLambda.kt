package unnamed

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasLambda(val ownerLazy: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
   override
    fun invoke(): CreationExtras {
        // The owner is resolved on the first invoke, not at construction.
        val owner: ViewModelStoreOwner = ownerLazy.value
        val extrasOwner = owner as? HasDefaultViewModelProviderFactory
        if (extrasOwner != null) {
            return extrasOwner.defaultViewModelCreationExtras
        }

        // An owner that is not a HasDefaultViewModelProviderFactory gets empty extras, not an error.
        return CreationExtras.Empty
    }
}
