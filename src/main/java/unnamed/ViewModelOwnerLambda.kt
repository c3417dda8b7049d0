/*
 * Returns the lazy owner's defaultExtras when it is an ExtrasOwner, else CreationExtras.Empty; a
 * non-ViewModelStoreOwner value fails the cast.
 */
package unnamed

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelOwnerLambda(private val ownerLazy: Lazy<*>) : () -> Any? {
	override fun invoke(): Any? {
		val vmStoreOwner = ownerLazy.value as ViewModelStoreOwner
		val extrasOwner = vmStoreOwner as? ExtrasOwner
		if (extrasOwner != null) {
			return extrasOwner.defaultExtras()
		}
		return CreationExtras.Empty
	}
}
