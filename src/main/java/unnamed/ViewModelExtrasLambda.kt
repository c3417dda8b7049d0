package unnamed

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasLambda(val ownerLazy: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
   override
    fun invoke(): CreationExtras {
        // The owner is resolved on the first invoke, not at construction.
        val owner: ViewModelStoreOwner = ownerLazy.value
        val extrasOwner = owner as? ExtrasOwner
        if (extrasOwner != null) {
            return extrasOwner.creationExtras()
        }

        // An owner that is not an ExtrasOwner gets empty extras, not an error.
        return CreationExtras.Empty
    }
}
