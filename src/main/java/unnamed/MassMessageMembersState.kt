package unnamed

import com.valvodor.loyalfanscreator.massmessagelib.model.DisplayableMmFollower

/**
 * The mass-message members screen's state: the followers listed and those already chosen, the
 * search text, and the filter, post and audience the list is narrowed to.
 */
data class MassMessageMembersState(
    val filterId: String = "",
    val selectedFollowers: List<DisplayableMmFollower> = emptyList(),
    val postId: String? = null,
    val audience: String? = null,
    val followers: List<DisplayableMmFollower> = emptyList(),
    val searchResults: String = "",
    val isLoading: Boolean = false,
    val isEmptyPage: Boolean = false,
)
