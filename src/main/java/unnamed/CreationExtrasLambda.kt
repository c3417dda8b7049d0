/*
 * Supplies CreationExtras on demand from a lazily resolved ViewModelStoreOwner, which is resolved
 * only when invoked; the owner's own extras are used only when it is a DefaultExtrasOwner.
 */
package unnamed

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasLambda(
    private val lazyOwner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val localOwner = lazyOwner.value
        return ((localOwner as? DefaultExtrasOwner)?.extras
        // Empty Extras from owner that don't implement DefaultExtrasOwner
            ?: CreationExtras.Empty)
    }
}
