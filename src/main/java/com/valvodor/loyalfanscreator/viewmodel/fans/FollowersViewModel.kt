package com.valvodor.loyalfanscreator.viewmodel.fans

import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel
import com.valvodor.loyalfanscreator.commonlib.model.body.FollowersNoPageTokenPageBody
import com.valvodor.loyalfanscreator.userlib.model.User
import com.google.gson.Gson
import unnamed.ChartRepository
import unnamed.EventBusRegistry
import unnamed.FlowWrapper
import unnamed.FollowersEventHandler
import unnamed.FollowersUpdateHandler
import unnamed.MultiTypeHelper
import unnamed.ModeComparator
import unnamed.ObservableValue
import unnamed.ObservableValueChecks
import unnamed.AppNavigator
import unnamed.ResultMappers
import unnamed.TaskCallable
import unnamed.UserActionsRepository
import unnamed.ai3
import unnamed.ct0
import unnamed.fh3
import unnamed.fn2
import unnamed.kg3

class FollowersViewModel(
    val dataSource: ChartRepository,
    val fansRepository: UserActionsRepository,
    val tracker: FlowWrapper,
    val eventBus: EventBusRegistry,
    val settings: AppNavigator,
    gson: Gson
) : BaseLFViewModel() {

    val firstPageTrigger = ObservableValue(0)
    val firstPageTriggerView = firstPageTrigger
    val followers: ArrayList<User> = ArrayList()

    var pageToken: String? = null
    var searchQuery: String? = null

    val loadMoreTrigger = ObservableValue(0)
    val loadMoreTriggerView = loadMoreTrigger

    var disposable: ct0? = null

    val extraFollowers: ArrayList<User> = ArrayList()

    /**
     * Upserts by uid: a follower whose uid is already held replaces that entry in place, keeping
     * its position, and new uids are appended in input order. If the input repeats a uid, the
     * later entry overwrites the earlier one.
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
     * Same upsert-by-uid rule as mergeFollowers, applied only to extraFollowers.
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
        // An empty trigger means no page has been shown yet, so the first page is requested with a
        // null token. Otherwise the list is reloaded in one request sized to what is already held.
        if (ObservableValueChecks.isEmpty(firstPageTrigger)) {
            setLoading(true)
            val source = ai3(TaskCallable(fansRepository, 14))
            val firstPage = fansRepository.loadFollowers(null)
            collectFlowWithError(
                kg3.d(source, fh3(firstPage)),
                FollowersUpdateHandler(this, 0),
                FollowersUpdateHandler(this, 1)
            )
        } else {
            // The limit equals the current count, e.g. 45 held followers gives limit = 45, so a
            // refresh keeps the list length.
            val followerSize = followers.size

            val source = ai3(TaskCallable(fansRepository, 14))
            val nextPage = fansRepository.api.getFollowersNoPageToken(
                FollowersNoPageTokenPageBody(
                    limit = followerSize
                )
            ).k()
            val combined = kg3.d(
                source,
                nextPage.f(MultiTypeHelper(16, fansRepository, false), kg3.e, kg3.e)
            )

            collectFlow(fh3(combined), FollowersUpdateHandler(this, 2))
        }

        // Subscribed on both branches; onStart removes these same four listeners and disposes any
        // held disposable.
        eventBus.apply {
            subscribe("private-mute", privateMuteListener)
            subscribe("private-block", privateBlockListener)
            subscribe("friend-connected", friendConnectedListener)
            subscribe("friend-disconnected", friendDisconnectedListener)
        }
    }

    override fun onStart() {
        disposable?.let { fn2.dispose(it) }
        disposable = null

        eventBus.apply {
            unsubscribe("private-mute", privateMuteListener)
            unsubscribe("private-block", privateBlockListener)
            unsubscribe("friend-connected", friendConnectedListener)
            unsubscribe("friend-disconnected", friendDisconnectedListener)
        }
    }

    /**
     * These are declared below the methods, but Kotlin initializes properties in declaration order
     * during construction, so they are set before any method runs.
     */
    val privateMuteListener = FollowersEventHandler(gson, this, 0)
    val privateBlockListener = FollowersEventHandler(gson, this, 1)
    val friendConnectedListener = FollowersEventHandler(gson, this, 2)
    val friendDisconnectedListener = FollowersEventHandler(gson, this, 3)

    /**
     * An unknown userId is ignored. A match goes through updateFollower, so the change is also
     * written to the follower store.
     */
    fun setUserMuted(userId: String, isMuted: Boolean) {
        val follower = followers.firstOrNull {
            it.uid == userId
        } ?: return

        updateFollower(follower.copy(isMuted = isMuted))
    }

    /**
     * groupBy orders the groups by first appearance, so the status of the first sorted user leads.
     * Example: [A offline, B online, C offline] becomes [A, C, B].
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
     * A null follower is ignored. Unlike mergeFollowers, an existing entry is removed and the new
     * one appended, so an updated follower moves to the end of the list.
     */
    fun updateFollower(follower: User?) {
        follower ?: return

        followers.firstOrNull {
            it.uid == follower.uid
        }?.let {
            followers.remove(it)
        }

        followers.add(follower)

        subscribeWithValue(
            fansRepository.followerStore.updateFollower(follower).e(ResultMappers.FOLLOWER_UPDATED),
            FollowersUpdateHandler(
                this,
                3
            )
        )
    }
}
