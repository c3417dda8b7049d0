package unnamed

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider(val lazyViewModelOwner: Lazy<ViewModelStoreOwner>) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Reading the Lazy here creates the owner. Owners that are not HasDefaultViewModelProviderFactory get empty
        // extras.
        val owner = lazyViewModelOwner.value
        return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
        else CreationExtras.Empty
    }
}
