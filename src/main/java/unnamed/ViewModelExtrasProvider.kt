package unnamed

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider(val lazyViewModelOwner: Lazy<ViewModelStoreOwner>) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Reading the Lazy here creates the owner. Owners that are not ExtrasOwner get empty
        // extras.
        val owner = lazyViewModelOwner.value
        return if (owner is ExtrasOwner) owner.defaultCreationExtras()
        else CreationExtras.Empty
    }
}
