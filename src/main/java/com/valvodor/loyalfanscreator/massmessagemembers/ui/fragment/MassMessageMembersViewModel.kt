package com.valvodor.loyalfanscreator.massmessagemembers.ui.fragment

import com.valvodor.loyalfanscreator.arch.ui.BaseListViewModel
import com.valvodor.loyalfanscreator.massmessagelib.model.DisplayableMmFollower
import unnamed.FollowerMapper
import unnamed.MassMessageMembersState
import unnamed.MemberRepository
import unnamed.MmMembersRepository
import unnamed.observeOnMainThreadSingle
import com.valvodor.loyalfanscreator.massmessagelib.model.MmAudience
import com.valvodor.loyalfanscreator.massmessagelib.model.MmUsersBody
import androidx.lifecycle.SavedStateHandle
import io.reactivex.rxjava3.disposables.Disposable

class MassMessageMembersViewModel(
        private val repository: MmMembersRepository,
        private val massMessageSource: MemberRepository?,
        private val followerMapper: FollowerMapper,
        private val savedStateHandle: SavedStateHandle) : BaseListViewModel<MassMessageMembersState>() {

    var disposable: Disposable? = null

    override fun reload() {
        super.reload()
        // A missing filter id becomes an empty string and missing selections an empty list, while
        // postId and audience stay null when absent.
        val filterId = savedStateHandle.get<String>(".filterId.key").orEmpty()
        val selectedFollowers = savedStateHandle.get<ArrayList<DisplayableMmFollower>>(".selectedFollowers.key")
                ?: arrayListOf()
        val postId = savedStateHandle.get<String>(".postId.key")
        val audience = savedStateHandle.get<String>(".audience.key")
        setState {
            copy(
                filterId = filterId,
                selectedFollowers = selectedFollowers,
                postId = postId,
                audience = audience
            )
        }
        loadFollowers()
    }

    /** The fans of the screen's audience, narrowed to the search text, with the chosen ones marked. */
    private fun loadFollowers() {
        val state = viewState
        // The post audience is sent only when both the post id and the audience are set.
        val audience = if (state.postId != null && state.audience != null) MmAudience(state.postId, state.audience) else null
        val body = MmUsersBody(page = 1, filterId = state.filterId.ifEmpty { null }, audience = audience, searchTerm = state.searchResults.ifEmpty { null })
        setState { copy(isLoading = true) }
        disposable?.dispose()
        disposable = repository.api.fetchUsers(body)
            .map { answer -> answer.users.map { DisplayableMmFollower(it.uid, it.name, it.slug, it.profilePhoto?.images?.small) } }
            .observeOnMainThreadSingle()
            .subscribe({ followers ->
                setState { copy(isLoading = false, isEmptyPage = false) }
                markSelectedFollowers(followers, viewState.selectedFollowers)
            }, { setState { copy(isLoading = false) } })
    }

    /** A new search text lists the audience's fans again, narrowed to it. */
    fun searchFollowers(text: String) {
        setState { copy(searchResults = text) }
        loadFollowers()
    }

    /** A fan checked joins the chosen ones, unchecked leaves them; the list shows the change. */
    fun onFollowerChecked(follower: DisplayableMmFollower, checked: Boolean) {
        val selected = viewState.selectedFollowers.filter { it.id != follower.id }
        val chosen = if (checked) selected + follower.copy(checked = true) else selected
        setState { copy(selectedFollowers = chosen) }
        markSelectedFollowers(viewState.followers, chosen)
    }

    override fun createInitialState(): MassMessageMembersState {
        return MassMessageMembersState()
    }

    // Releases the current subscription, if any, once the screen is gone for good.
    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
        disposable = null
    }

    override fun loadMore() {
    }

    override fun refresh() {
        // Paging is switched back on before reloading, so a refresh resumes paging even if it was
        // turned off.
        pagingEnabled = true
        withViewState { reload() }
    }

    // Marks each follower whose id appears in the selected list.
    fun markSelectedFollowers(followers: List<DisplayableMmFollower>, selected: List<DisplayableMmFollower>?) {
        val newList = arrayListOf<DisplayableMmFollower>()
        followers.forEach {
            // A null selected list leaves every follower unselected; matching compares ids only,
            // so other fields of the selected entries are ignored.
            newList.add(it.copy(checked = (selected != null && selected.any { selected ->
                selected.id == it.id
            })))
        }
        setState {
            copy(
                followers = newList
            )
        }
    }
}
