/*
 * Supplies CreationExtras on demand. The owner is resolved from the Lazy only when invoked, and
 * the result is its default extras if it has a default factory, else CreationExtras.Empty.
 */
package unnamed

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

internal class ViewModelExtrasLambda5(private val lazyOwner: Lazy<ViewModelStoreOwner>) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val owner = lazyOwner.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
