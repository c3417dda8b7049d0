package unnamed

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Returns the default creation extras of the lazily resolved owner, or empty extras.
 */
class ViewModelExtrasLambda3(
    @JvmField val ownerLazy: Lazy<*>,
) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras {
        // The owner is resolved only on first invoke; a null owner or one without
        // CreationExtrasOwner yields CreationExtras.Empty.
        val owner = (ownerLazy.value as ViewModelStoreOwner?) as? CreationExtrasOwner
        return if (owner != null) owner.getDefaultCreationExtras() else CreationExtras.Empty
    }
}
