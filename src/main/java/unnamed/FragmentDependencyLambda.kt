/*
 * Hands out one dependency of the host activity by kind: 0 gives the view model store, 1 the
 * creation extras, and any other value the factory.
 */
package unnamed

class FragmentDependencyLambda(private val fragment: LiveCameraNgsFragment, private val kind: Int): Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
