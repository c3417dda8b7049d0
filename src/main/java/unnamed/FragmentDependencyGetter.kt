/*
 * Returns, by selector, the owner's activity ViewModelStore for 0, creation extras for 1, default
 * factory for 2, or otherwise the owner fragment.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class FragmentDependencyGetter(val owner: UsersCustomGroupsFragment, val profileId: Int) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        return when (this.profileId) {
            0 -> this.owner.requireActivity().viewModelStore
            1 -> this.owner.requireActivity().defaultViewModelCreationExtras
            2 -> this.owner.requireActivity().defaultViewModelProviderFactory
            else -> this.owner
        }
    }
}
