/*
 * Returns, on each call, a piece of the host activity's view-model setup picked by kind: 0 the
 * store, 1 the creation extras, any other value the factory.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class FragmentViewModelSupplier(private val fragment: ActivityScopedFragment, private val kind: Int) :
    Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
