/*
 * Keeps the creator's follower list in memory and publishes it to the screen through
 * firstPageTrigger and loadMoreTrigger. When firstPageTrigger is found empty, onFirstLoad streams
 * the stored followers and then the first API page. Otherwise it refetches as many followers as
 * are held, in one unpaged request. In both cases the results go to FollowersUpdateHandler.
 * Incoming users are merged by uid, while single edits replace one follower and save it to the
 * inbox database.
 */
package com.valvodor.loyalfanscreator.viewmodel.fans

import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel
import com.valvodor.loyalfanscreator.commonlib.model.body.FollowersNoPageTokenPageBody
import com.valvodor.loyalfanscreator.commonlib.model.body.FollowersPageBody
import com.valvodor.loyalfanscreator.commonlib.model.response.ApiResponse
import com.valvodor.loyalfanscreator.userlib.model.FollowersResult
import com.valvodor.loyalfanscreator.userlib.model.User
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import unnamed.ChartRepository
import unnamed.DisplayableFollowerSearch
import unnamed.EventBusRegistry
import unnamed.FlowWrapper
import unnamed.FollowersEventHandler
import unnamed.FollowersUpdateHandler
import unnamed.ModeComparator
import unnamed.ObservableValue
import unnamed.ObservableValueChecks
import unnamed.AppNavigator
import unnamed.TaskCallable
import unnamed.UserActionsRepository

class FollowersViewModel(
    val dataSource: ChartRepository,
    val fansRepository: UserActionsRepository,
    val tracker: FlowWrapper,
    val eventBus: EventBusRegistry,
    val settings: AppNavigator,
    gson: Gson
) : BaseLFViewModel() {

    val firstPageTrigger = ObservableValue<List<User>>(0)
    val firstPageTriggerView = firstPageTrigger
    val followers: ArrayList<User> = ArrayList()

    /**
     * loadFollowers sends this as the page token, and a null is sent as an empty token.
     */
    var pageToken: String? = null
    var searchQuery: String? = null

    val loadMoreTrigger = ObservableValue<DisplayableFollowerSearch>(0)
    val loadMoreTriggerView = loadMoreTrigger

    var disposable: Disposable? = null

    val extraFollowers: ArrayList<User> = ArrayList()

    /**
     * Upserts by uid: a known uid is replaced at its current index, and a new uid is appended. For
     * example, saved [A1, B1] merged with input [B2, C1] gives [A1, B2, C1]. A uid repeated in the
     * input ends up as its last copy.
     */
    fun mergeFollowers(followers: List<User>) {
        followers.forEach {
            val index = this.followers.indexOfFirst { saved ->
                saved.uid == it.uid
            }

            if (index >= 0) {
                this.followers[index] = it
            } else {
                this.followers.add(it)
            }
        }
    }

    /**
     * Does the same uid upsert as mergeFollowers, but on extraFollowers, which is kept apart from
     * followers.
     */
    fun mergeExtraFollowers(followers: List<User>) {
        followers.forEach {
            val index = extraFollowers.indexOfFirst { saved ->
                saved.uid == it.uid
            }

            if (index >= 0) {
                extraFollowers[index] = it
            } else {
                extraFollowers.add(it)
            }
        }
    }

    override fun onFirstLoad() {
        if (ObservableValueChecks.isEmpty(firstPageTrigger)) {
            setLoading(true)
            // The stored followers come first (a database result), then the first page.
            val source = Observable.fromCallable(TaskCallable(fansRepository, 14))
            val firstPage = loadFollowers(null)
            collectFlowWithError(
                Observable.concat(source, firstPage),
                { FollowersUpdateHandler(this@FollowersViewModel, 0).invoke(this) },
                { FollowersUpdateHandler(this@FollowersViewModel, 1).invoke(this) }
            )
        } else {
            // Refetches from the start without a page token, asking for as many followers as are
            // held: with 60 held, the limit is 60.
            val followerSize = followers.size

            val source = Observable.fromCallable(TaskCallable(fansRepository, 14))
            val nextPage = fansRepository.userApi.getPmUserListNoPage(
                FollowersNoPageTokenPageBody(
                    limit = followerSize
                )
            ).toObservable().map { FollowersResult(usersOf(it), null, false) }
            // concat subscribes to the network request only after the stored source completes, so
            // stored followers are emitted before the refreshed ones.
            val combined = Observable.concat(source, nextPage)

            collectFlow(combined) { FollowersUpdateHandler(this@FollowersViewModel, 2).invoke(this) }
        }

        // The listeners are subscribed on every onFirstLoad call, whichever branch ran, and
        // onStart removes the same four.
        eventBus.apply {
            subscribe("private-mute", privateMuteListener)
            subscribe("private-block", privateBlockListener)
            subscribe("friend-connected", friendConnectedListener)
            subscribe("friend-disconnected", friendDisconnectedListener)
        }
    }

    override fun onStart() {
        disposable?.dispose()
        disposable = null

        eventBus.apply {
            unsubscribe("private-mute", privateMuteListener)
            unsubscribe("private-block", privateBlockListener)
            unsubscribe("friend-connected", friendConnectedListener)
            unsubscribe("friend-disconnected", friendDisconnectedListener)
        }
    }

    /**
     * These property initializers run at construction, so the handlers exist before onFirstLoad
     * subscribes them.
     */
    val privateMuteListener = FollowersEventHandler(gson, this, 0)
    val privateBlockListener = FollowersEventHandler(gson, this, 1)
    val friendConnectedListener = FollowersEventHandler(gson, this, 2)
    val friendDisconnectedListener = FollowersEventHandler(gson, this, 3)

    /**
     * An unknown userId returns with no change; otherwise the copy with the new mute flag goes
     * through updateFollower.
     */
    fun setUserMuted(userId: String, isMuted: Boolean) {
        val follower = followers.firstOrNull {
            it.uid == userId
        } ?: return

        updateFollower(follower.copy(isMute = isMuted))
    }

    /**
     * Publishes a sorted copy to firstPageTrigger and leaves followers itself in its existing
     * order. The groups come out in the order their first member appears after sorting.
     */
    fun sortByOnlineStatus() {
        // keeps the comparator order inside each online-status group
        with(followers.sortedWith(ModeComparator(20))
            .groupBy { it.isOnline }.values.flatMap { it }.toList())
        {
            firstPageTrigger.setValue(this)
        }
    }

    /**
     * Unlike mergeFollowers, this removes and re-adds the follower, so it moves to the end of the
     * list. A null argument does nothing.
     */
    fun updateFollower(follower: User?) {
        follower ?: return

        followers.firstOrNull {
            it.uid == follower.uid
        }?.let {
            followers.remove(it)
        }

        followers.add(follower)

        // toSingleDefault turns the save's completion into a Unit value for subscribeWithValue.
        subscribeWithValue(
            fansRepository.inboxDao.saveUser(follower).toSingleDefault(Unit),
            { FollowersUpdateHandler(this, 3).invoke(it) }
        )
    }

    /**
     * A page of the creator's followers from the PM list, [query] searching them; the answer's
     * token is the next page's.
     */
    fun loadFollowers(query: String?): Observable<FollowersResult> =
        fansRepository.userApi.getFollowersPage(FollowersPageBody(nextPageToken = pageToken ?: "", searchFilter = query))
            .toObservable()
            .map { FollowersResult(usersOf(it), it.nextPageToken, false) }

    /**
     * Takes list when present, then response, else an empty list, so a body with neither yields no
     * users rather than null.
     */
    private fun usersOf(response: ApiResponse<List<User>>): List<User> = response.list ?: response.response ?: emptyList()
}
