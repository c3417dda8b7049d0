/*
 * Supplies CreationExtras for building a view model: it forces the lazy owner and returns its
 * default extras when it is a DefaultExtrasOwner, otherwise empty extras.
 */
package unnamed

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class ViewModelExtrasProvider3(private val ownerLazy: Lazy<ViewModelStoreOwner>) :
        () -> CreationExtras {
        
        override fun invoke(): CreationExtras {
                val owner = ownerLazy.value
                return if (owner is DefaultExtrasOwner) {
                        owner.getDefaultExtras()
                } else {
                        CreationExtras.Empty
                }
        }
}
