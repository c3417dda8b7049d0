package unnamed

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

internal class ViewModelExtrasLambda(private val lazyOwner: Lazy<ViewModelStoreOwner>) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Reading the value forces the lazy owner; owners without default extras get empty extras.
        val owner = lazyOwner.value
        return if (owner is DefaultExtrasOwner) {
            owner.extras()
        } else {
            CreationExtras.Empty
        }
    }
}
