/*
 * Supplies CreationExtras from the lazily resolved owner: the owner's extras if it is an
 * ExtrasOwner, otherwise CreationExtras.Empty.
 */
package unnamed

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

internal class ViewModelExtrasLambda6(
    private val viewModelLazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val owner = viewModelLazy.value
        return if (owner is ExtrasOwner) {
            owner.creationExtras()
        } else {
            CreationExtras.Empty
        }
    }
}
