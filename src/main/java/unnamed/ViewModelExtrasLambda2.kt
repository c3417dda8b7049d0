/*
 * Lazily supplies view model creation extras. The lazy owner is resolved on each call, and its
 * extras are returned if it is an ExtrasOwner; otherwise CreationExtras.Empty is returned.
 */
package unnamed

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class ViewModelExtrasLambda2(val ownerLazy: Lazy<ViewModelStoreOwner>) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val owner = ownerLazy.value
        return if (owner is ExtrasOwner) {
            owner.extras
        } else {
            CreationExtras.Empty
        }
    }
}
