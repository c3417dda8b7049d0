/*
 * Returns one piece of the host activity's ViewModel setup by position: 0 gives its store, 1 its
 * default creation extras, any other value its default factory.
 */
package unnamed

class FragmentViewModelLookup(private val fragment: CameraPreviewFragment, private val position: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        when (position) {
            0 -> {
                return fragment.requireActivity().viewModelStore
            }

            1 -> {
                return fragment.requireActivity().defaultViewModelCreationExtras
            }

            else -> {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
        }
    }
}
