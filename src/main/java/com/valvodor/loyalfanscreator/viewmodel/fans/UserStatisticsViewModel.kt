package com.valvodor.loyalfanscreator.viewmodel.fans

import android.os.Bundle
import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel
import com.valvodor.loyalfanscreator.data.model.response.GetUserStatsResponse
import com.valvodor.loyalfanscreator.model.body.fans.GetUserTransactionsHistoryBody
import com.valvodor.loyalfanscreator.model.body.fans.RenameUserBody
import com.valvodor.loyalfanscreator.model.view.fans.DisplayableUserStats
import com.valvodor.loyalfanscreator.userlib.model.DisplayableUser
import java.time.ZoneId
import io.reactivex.rxjava3.core.Observable
import unnamed.AccountSession
import unnamed.AppNavigator
import unnamed.BlockUserNavigator
import unnamed.ChartRepository
import unnamed.DateRangeParams
import unnamed.EventChannel
import unnamed.EventStream
import unnamed.LFState
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import unnamed.ObservableValue
import unnamed.RenameUserCallback
import unnamed.ResponseMapper2
import unnamed.StatsHelper
import unnamed.StatsResultCombiner
import unnamed.UserStatisticsCallback
import unnamed.UserStatisticsRepository
import unnamed.UserTransactionMapper
import unnamed.VideoStoreApi2
import unnamed.ViewEvent
import unnamed.ViewModelCallback

class UserStatisticsViewModel(
    val chartRepository: ChartRepository,
    val statsChartRepository: ChartRepository,
    val videoStoreApi: VideoStoreApi2,
    val transactionsChartRepository: ChartRepository,
    val userStatisticsRepository: UserStatisticsRepository,
    val videoStoreApi2: VideoStoreApi2,
    val statsHelper: StatsHelper?,
    val eventStream: EventStream,
    val navigator: AppNavigator,
    val statsSubjects: BlockUserNavigator
) : BaseLFViewModel() {
    lateinit var selectedUser: DisplayableUser

    val loadState = ObservableValue<Any>(0)
    val loadStateView = loadState

    val userStatsState = ObservableValue<DisplayableUserStats>(0)
    val userStatsStateView = userStatsState

    /** The statistics' load (their categories and transactions list): Loading, then Loaded or Error. */
    val infiniteScrollingState = ObservableValue<LFState>(0)

    /** A page of the transactions' load (the pagination bar's): Loading, then Loaded or Error. */
    val listUpdateState = ObservableValue<LFState>(0)

    val statsEventChannel = EventChannel<Any>()
    val statsEvents = statsEventChannel

    val transactionsEventChannel = EventChannel<Any>()
    val transactionsEvents = transactionsEventChannel

    val chartEventChannel = EventChannel<Any>()
    val chartEvents = chartEventChannel

    val userEventChannel = EventChannel<DisplayableUser>()
    val userEvents = userEventChannel

    /** The selected user as block changes leave it (UserStatisticsCallback 0, 2-4). */
    val userState = ObservableValue<DisplayableUser>(0)

    /** A post of the user's transactions to open (UserStatisticsCallback 1). */
    val postEvent = ObservableValue<PostModel>(0)

    /** The screen's and UserStatisticsCallback's way to follow a stream with its error handling. */
    fun <T : Any> collectFlowWithCallbacks(upstream: Observable<T>, onNext: T.() -> Unit, onError: Throwable.() -> Unit) {
        collectFlowWithError(upstream, onNext, onError)
    }

    /**
     * The Bundle is not read. Each block channel of the app's block bus (social, live, messages,
     * general) is passed as both arguments to asStream, and each stream gets its own callback.
     */
    override fun restoreState(savedInstanceState: Bundle?) {
        val statsTrigger = statsSubjects.socialBlockUpdates
        collectFlow(
            statsTrigger,
            UserStatisticsCallback(this, 0)
        )

        val transactionsTrigger = statsSubjects.liveBlockUpdates
        collectFlow(
            transactionsTrigger,
            UserStatisticsCallback(this, 2)
        )

        val chartTrigger = statsSubjects.blockStateUpdates
        collectFlow(
            chartTrigger,
            UserStatisticsCallback(this, 3)
        )

        val refreshTrigger = statsSubjects.blockUpdates
        collectFlow(
            refreshTrigger,
            UserStatisticsCallback(this, 4)
        )
    }

    /**
     * The screen's first start loads the selected fan's statistics; UserStatisticsCallback's load
     * branch shows them and fetches the chart and the first page of transactions for them.
     */
    override fun onFirstLoad() {
        if (userStatsState.value != null) return
        infiniteScrollingState.value = LFState.Loading
        subscribeWithResult(
            userStatisticsRepository.api.getUserStats(selectedUser.uid).map(::toDisplayableUserStats),
            UserStatisticsCallback(this, 5),
            ::onLoadError
        )
    }

    /** A failed load of the statistics is logged, and the screen keeps their categories and list hidden. */
    fun onLoadError(error: Throwable) {
        infiniteScrollingState.value = LFState.Error
        ViewModelCallback(19)(error)
    }

    /**
     * Hours 0 to 11 fill the AM bars and 12 to 23 the PM bars (as 0 to 11), each with its activity;
     * an activity that is no number counts as 0.
     */
    private fun toDisplayableUserStats(stats: GetUserStatsResponse): DisplayableUserStats {
        val online = stats.usuallyOnline.map { it.hour to (it.activity.toDoubleOrNull()?.toInt() ?: 0) }
        return DisplayableUserStats(
            totalSpent = stats.totalSpent,
            usuallyOnlineAMValues = online.filter { it.first < 12 },
            usuallyOnlinePMValues = online.filter { it.first >= 12 }.map { (it.first - 12) to it.second },
            subscribedSinceDate = stats.subscriptionStatus?.subscribedAt,
            subscriptionPrice = stats.subscriptionStatus?.currentPrice,
            groupsIncludedIn = stats.groups,
            friendType = stats.friendType
        )
    }

    fun loadTransactions() {
        // Returns while the state is null. A non-null value of another type throws
        // ClassCastException because of the cast.
        val userStats = userStatsStateView.value as DisplayableUserStats? ?: return

        val startDate = userStats.transactionsDateInterval.startDate.toString()
        val endDate = userStats.transactionsDateInterval.endDate.toString()
        // selectedUser is lateinit, so calling this before it is assigned throws
        // UninitializedPropertyAccessException.
        val userId = selectedUser.uid

        val chartRequest = transactionsChartRepository
            .fetchChartTransactions(
                DateRangeParams(
                dateFrom = startDate,
                dateTo = endDate,
                memberUid = userId)
            )
            .toObservable()

        // dateFrom and dateTo carry the same start and end dates as the chart request, so both
        // results cover one range. timeZone is the device's zone id, e.g. "Europe/Berlin".
        val transactionsRequest = AccountSession(
            userStatisticsRepository.api.getUserTransactionsHistory(
                GetUserTransactionsHistoryBody(
                    dateFrom = userStats.transactionsDateInterval.startDate.toString(),
                    memberUid = selectedUser.uid,
                    dateTo = userStats.transactionsDateInterval.endDate.toString(),
                    timezone = ZoneId.systemDefault().toString(),
                    page = 1
                )
            ),
            UserTransactionMapper.instance,
            0
        ).toObservable()

        collectFlow(
            Observable.zip(chartRequest, transactionsRequest, StatsResultCombiner(this, 1)),
            ViewEvent(20)
        )
    }

    /**
     * The callback gets the new nickname and the user object as it was before the call.
     */
    fun renameUser(user: DisplayableUser, nickName: String) {
        val userId = user.uid

        subscribeWithValue(chartRepository.api.renameUser(
            RenameUserBody(
                uid = userId,
                name = nickName
            )
        ).map(
            ResponseMapper2.RENAME_USER_RESULT),
            RenameUserCallback(this, nickName, user, 4)
        )
    }
}
