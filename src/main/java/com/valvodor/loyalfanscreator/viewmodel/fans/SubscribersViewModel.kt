/*
 * Loads a paged list of users in one of several modes. The mode is chosen by boolean flags in a
 * fixed priority: friend requests, then blocked users, then discounts, then regular subscribers or
 * referrals. `reload` clears the list and starts at page 1. Each successful page is appended, and
 * the next page is requested automatically while results keep arriving. Filters and search text
 * are read from public fields when each request is built, so they must be set before `reload`.
 * `replaceUser` and `unblockUser` edit only the loaded list and make no request.
 */
package com.valvodor.loyalfanscreator.viewmodel.fans

import repository.SubscriberRepository
import fans.BlockedUsersFilter
import fans.DiscountsFilter
import fans.FanNavigation
import fans.FanRequestParams
import fans.SubscribersParams
import androidx.lifecycle.MutableLiveData
import com.valvodor.loyalfanscreator.model.body.fans.GetAllFanReferralsBody
import com.valvodor.loyalfanscreator.model.body.fans.GetAllSubscribersBody
import com.valvodor.loyalfanscreator.model.body.fans.GetFanBlockedUsersBody
import com.valvodor.loyalfanscreator.model.body.fans.GetFanCreatorsBody
import com.valvodor.loyalfanscreator.model.body.fans.GetFanDiscountsBody
import com.valvodor.loyalfanscreator.model.body.fans.GetFanFriendshipRequestBody
import com.valvodor.loyalfanscreator.model.view.fans.BlockType
import com.valvodor.loyalfanscreator.model.view.fans.SubscriberBlockedUserFilter
import com.valvodor.loyalfanscreator.model.view.fans.SubscriberDirectionFilter
import com.valvodor.loyalfanscreator.model.view.fans.SubscriberDiscountFilter
import com.valvodor.loyalfanscreator.model.view.fans.SubscriberDiscountSort
import com.valvodor.loyalfanscreator.model.view.fans.SubscriberReferralFilter
import com.valvodor.loyalfanscreator.model.view.fans.SubscriberSortFilter
import com.valvodor.loyalfanscreator.model.view.fans.SubscriberSubscriptionStatusFilter
import com.valvodor.loyalfanscreator.userlib.model.DisplayableUser
import com.valvodor.loyalfanscreator.viewmodel.base.BaseLFViewModel
import provider.ResourceProvider
import event.SingleEvent

class SubscribersViewModel(
    private val subscribersRepository: SubscriberRepository,
    private val friendRequestsRepository: SubscriberRepository,
    private val blockedUsersRepository: SubscriberRepository,
    private val discountsRepository: SubscriberRepository,
    private val referralsNavigation: FanNavigation,
    private val subscribersNavigation: FanNavigation,

    private val friendRequestsNavigation: FanNavigation,
    private val referralsRepository: SubscriberRepository,

    private val blockedUsersNavigation: SubscriberRepository,
    private val discountsNavigation: SubscriberRepository,

    private val referralsHandler: FanNavigation,
    private val subscribersHandler: FanNavigation,

    private val discountsHandler: FanNavigation,

    private val resources: ResourceProvider
) : BaseLFViewModel() {


    /**
     * With subscribersOnly, this decides between the subscribers endpoint and the referrals
     * endpoint. It also decides whether a subscription status is sent.
     */
    var filterBySubscriptionStatus: Boolean = false
    var subscribersOnly: Boolean = false
    var includeExpired: Boolean = false
    /**
     * This flag wins over blockedUsersMode and discountsMode when more than one is true.
     */
    var friendRequestsMode: Boolean = false
    var blockedUsersMode: Boolean = false

    var discountsMode: Boolean = false

    var subscriptionStatusFilter: SubscriberSubscriptionStatusFilter =
        SubscriberSubscriptionStatusFilter.ACTIVE
    var sortFilter: SubscriberSortFilter = SubscriberSortFilter.AZ
    var directionFilter: SubscriberDirectionFilter = SubscriberDirectionFilter.ASCENDING
    var referralFilter: SubscriberReferralFilter = SubscriberReferralFilter.ALL

    /**
     * Being non-null is what selects the friendship-requests endpoint in friend-request mode.
     * searchText is what is sent as the search term.
     */
    var searchQuery: String? = null

    var blockedUserFilter: SubscriberBlockedUserFilter = SubscriberBlockedUserFilter.ALL

    var discountFilter: SubscriberDiscountFilter = SubscriberDiscountFilter.ALL

    var discountSort: SubscriberDiscountSort = SubscriberDiscountSort.AZ

    var searchText: String? = null

    /**
     * Raised when blocked-users mode ends with an empty list. It is also raised when unblocking
     * leaves the list empty.
     */
    private val blockedEmptyEvent = SingleEvent<Boolean>()
    val blockedEmptyResult = blockedEmptyEvent

    private val noResultsEvent = SingleEvent<Boolean>()
    val noResultsResult = noResultsEvent

    private val subscribers: MutableLiveData<List<DisplayableUser>> = MutableLiveData()
    val subscribersResult: MutableLiveData<List<DisplayableUser>> = subscribers

    private val loadingState: MutableLiveData<Boolean> = MutableLiveData()
    val loading: MutableLiveData<Boolean> = loadingState


    /**
     * One-based. It is reset by reload and increased after each page that is not the last.
     */
    private var pageNumber = 1

    /**
     * The list is cleared before fetching because every fetch appends to the current value.
     * Without the clear, results from the previous query would stay at the top.
     */
    fun reload() {
        setLoading(true)
        pageNumber = 1
        subscribers.value = emptyList()
        noResultsEvent.value = false
        fetchSubscribers()
    }

    /**
     * Gives an empty list when the LiveData has no value yet.
     */
    fun currentSubscribers() = subscribers.value.orEmpty()

    /**
     * Each next-page call comes back through here. If a mode flag changes in the middle of a
     * chain, later pages come from the other endpoint.
     */
    private fun fetchSubscribers() {
        if (friendRequestsMode) fetchFriendRequests()
        else if (blockedUsersMode) fetchBlockedUsers()
        else if (discountsMode) fetchDiscounts()
        else fetchRegularSubscribers()
    }

    private fun fetchRegularSubscribers() {
        // Used only to build the mapper that turns the response into the shared page shape.
        val params = SubscribersParams(
            filter = sortFilter.value,
            subscriptionStatus = if (filterBySubscriptionStatus) subscriptionStatusFilter.value else null,
            direction = directionFilter.value,
            page = pageNumber,
            filterBySubscriptionStatus = filterBySubscriptionStatus,
            subscribersOnly = subscribersOnly,
            includeExpired = includeExpired,
            search = searchText
        )

        // Without any subscription filter the referrals endpoint is used instead
        val fetchCallback =
            if (filterBySubscriptionStatus || subscribersOnly) {
                // subscriptionType is sent only when filtering by status. An empty searchText is
                // sent as null.
                subscribersRepository.api.getAllSubscribers(
                    GetAllSubscribersBody(
                        filter = sortFilter.value,
                        subscriptionType = if (filterBySubscriptionStatus) subscriptionStatusFilter.value else null,
                        direction = directionFilter.value,
                        search = if (searchText.isNullOrEmpty()) null else searchText,
                        page = pageNumber
                    )
                ).map(params.toSubscribersMapper())
            } else {
                // The ALL referral filter is sent as null, so no referral filter is applied.
                subscribersRepository.api.getAllFanReferrals(
                    GetAllFanReferralsBody(
                        filter = if (referralFilter.value == SubscriberReferralFilter.ALL.value) null else referralFilter.value,
                        sort = sortFilter.value,
                        direction = directionFilter.value,
                        search = if (searchText.isNullOrEmpty()) null else searchText,
                        page = pageNumber
                    )
                ).map(
                    params.toReferralsMapper()
                )
            }

        // On error, loading is cleared and the items already loaded stay in the list.
        subscribe(fetchCallback, { data ->
            val value = subscribers.value
            // Appends to the current value instead of replacing it.
            subscribers.value = (value ?: listOf()).plus(data.result)
            // An empty page stops the chain even if totalPages is larger. For example, pageIndex 1
            // of totalPages 3 makes pageNumber 2 and triggers another request. pageIndex 3 of 3
            // stops.
            if (data.result.isNotEmpty() && data.pageIndex < data.totalPages) {
                pageNumber++
                fetchSubscribers()
            } else if (currentSubscribers().isEmpty()) {
                // Reached only when nothing at all was loaded. In this branch loading is not
                // cleared.
                noResultsEvent.value = true
            } else {
                setLoading(false)
            }
        }) { _, _ -> setLoading(false) }
    }

    private fun fetchFriendRequests() {
        val params = FanRequestParams(
            filter = sortFilter.value,
            direction = directionFilter.value,
            query = searchQuery,
            search = searchText,
            page = pageNumber
        )

        // A non-null searchQuery selects the friendship-requests call, whose body carries the
        // query and no page. Otherwise the creators call is made with the current page.
        val fetchCallback = if (searchQuery != null) {
            friendRequestsRepository.api.getFanFriendshipRequests(
                GetFanFriendshipRequestBody(
                    sort = sortFilter.value,
                    direction = directionFilter.value,
                    search = if (searchText.isNullOrEmpty()) null else searchText,
                    query = searchQuery
                )
            ).map(params.toFriendRequestsMapper())
        } else {
            friendRequestsRepository.api.getFanCreators(
                GetFanCreatorsBody(
                    sort = sortFilter.value,
                    direction = directionFilter.value,
                    search = if (searchText.isNullOrEmpty()) null else searchText,
                    page = pageNumber
                )
            ).map(params.toCreatorsMapper())
        }

        subscribe(fetchCallback, { data ->
            val value = subscribers.value.orEmpty()
            subscribers.value = value.plus(data.result)
            if (data.result.isNotEmpty() && data.pageIndex < data.totalPages) {
                pageNumber++
                fetchSubscribers()
            } else if (currentSubscribers().isEmpty()) {
                noResultsEvent.value = true
            } else {
                setLoading(false)
            }
        }) { _, _ -> setLoading(false) }
    }

    private fun fetchBlockedUsers() {
        // The ALL block filter becomes null so that every block type is returned.
        val blockType =
            if (blockedUserFilter.value == SubscriberBlockedUserFilter.ALL.value) null else blockedUserFilter.value
        val filter = sortFilter.value
        val direction = directionFilter.value
        val search = searchText
        val params = BlockedUsersFilter(blockType, filter, direction, search, pageNumber)

        subscribe(blockedUsersRepository.api.getFanBlockedUsers(
            GetFanBlockedUsersBody(
                blockType = blockType,
                sort = filter,
                direction = direction,
                search = if (search.isNullOrEmpty()) null else search,
                page = pageNumber
            )
        ).map(params.toBlockedUsersMapper()), { data ->
            val value = subscribers.value.orEmpty()
            subscribers.value = value.plus(data.result)
            if (data.result.isNotEmpty() && data.pageIndex < data.totalPages) {
                pageNumber++
                fetchSubscribers()
            } else if (currentSubscribers().isEmpty()) {
                // This mode reports an empty result through blockedEmptyEvent instead of
                // noResultsEvent.
                blockedEmptyEvent.value = true
            } else {
                setLoading(false)
            }
        }) { _, _ -> setLoading(false) }
    }

    private fun fetchDiscounts() {
        val filter = discountFilter.value
        val discountSort = this.discountSort.value
        val direction = directionFilter.value
        val search = searchText
        val params = DiscountsFilter(
            activeFilter = filter,
            discountSort = discountSort,
            direction = direction,
            search = search,
            page = pageNumber
        )

        subscribe(discountsRepository.api.getFanDiscounts(
            GetFanDiscountsBody(
                activeFilter = if (filter == SubscriberDiscountFilter.ALL.value) null else filter,
                sort = discountSort,
                direction = direction,
                search = if (search.isNullOrEmpty()) null else search,
                page = pageNumber
            )
        ).map(params.toDiscountsMapper()), { data ->
            val value = subscribers.value.orEmpty()
            subscribers.value = value.plus(data.result)

            if (data.result.isNotEmpty() && data.pageIndex < data.totalPages) {
                pageNumber++
                fetchSubscribers()
            } else if (currentSubscribers().isEmpty()) {
                noResultsEvent.value = true
            } else {
                setLoading(false)
            }
        }) { it: Throwable?, _ -> setLoading(false) }
    }

    /**
     * Rebuilds the list in its original order, swapping in the given user wherever the uid
     * matches. If no uid matches, an equal list is still assigned, so observers are notified
     * again.
     */
    fun replaceUser(user: DisplayableUser) {
        val auxList = mutableListOf<DisplayableUser>()
        currentSubscribers().forEach {
            if (it.uid == user.uid)
                auxList += user
            else
                auxList += it
        }
        subscribers.value = auxList
    }

    /**
     * Changes the flags on a copy, so the object in the previous list is not modified. GLOBAL
     * clears all four flags, SOCIAL and MESSAGE clear their own flag, and any other type clears
     * lives.
     */
    fun unblockUser(uid: String, type: BlockType) {
        val auxList = mutableListOf<DisplayableUser>()
        currentSubscribers().forEach {
            if (it.uid == uid) {
                it.copy().let { user ->
                    when (type) {
                        BlockType.GLOBAL -> {
                            user.isBlockedOnGeneral = false
                            user.isBlockedOnSocial = false
                            user.isBlockedOnLives = false
                            user.isBlockedOnMessaging = false
                        }
                        BlockType.SOCIAL -> user.isBlockedOnSocial = false
                        BlockType.MESSAGE -> user.isBlockedOnMessaging = false
                        else -> user.isBlockedOnLives = false
                    }


                    // Recomputed after the change. A user blocked on social and messaging who is
                    // unblocked for SOCIAL still has a block.
                    user.hasAnyBlock = user.isBlockedOnGeneral
                            || user.isBlockedOnLives
                            || user.isBlockedOnMessaging
                            || user.isBlockedOnSocial

                    // A user with no remaining block is dropped from the list. For example, after
                    // unblocking with GLOBAL the entry disappears.
                    if (user.hasAnyBlock) auxList += user
                }
            } else
                auxList += it
        }

        // Raised in any mode whenever no entries remain, including when the list was already
        // empty.
        if (auxList.isEmpty()) blockedEmptyEvent.value = true


        subscribers.value = auxList
    }
}
