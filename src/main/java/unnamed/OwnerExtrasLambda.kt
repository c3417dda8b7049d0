/*
 * Supplies creation extras for a lazily resolved owner. It returns the owner's default extras when
 * the owner is a DefaultExtrasOwner, and CreationExtras.Empty otherwise. Reading ownerLazy.value
 * resolves the owner on the first call.
 */
package unnamed

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerExtrasLambda(val ownerLazy: Lazy<ViewModelStoreOwner>) :
    Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras {
        val owner = ownerLazy.value
        return if (owner is DefaultExtrasOwner) {
            owner.getDefaultCreationExtras()
        } else {
            CreationExtras.Empty
        }
    }
}
