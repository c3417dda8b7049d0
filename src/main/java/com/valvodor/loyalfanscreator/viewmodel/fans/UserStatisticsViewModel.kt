package com.valvodor.loyalfanscreator.viewmodel.fans

import android.os.Bundle
import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel
import com.valvodor.loyalfanscreator.model.body.fans.GetUserTransactionsHistoryBody
import com.valvodor.loyalfanscreator.model.body.fans.RenameUserBody
import com.valvodor.loyalfanscreator.model.view.fans.DisplayableUserStats
import com.valvodor.loyalfanscreator.userlib.model.DisplayableUser
import java.time.ZoneId
import unnamed.AppNavigator
import unnamed.ChartRepository
import unnamed.DateRangeParams
import unnamed.EventChannel
import unnamed.EventStream
import unnamed.ObservableValue
import unnamed.RenameUserCallback
import unnamed.ResponseMapper2
import unnamed.StatsHelper
import unnamed.StatsResultCombiner
import unnamed.StatsSubjects
import unnamed.SubjectStreams
import unnamed.UserStatisticsCallback
import unnamed.UserStatisticsRepository
import unnamed.UserTransactionMapper
import unnamed.VideoStoreApi2
import unnamed.ViewEvent
import unnamed.aq8
import unnamed.kg3

class UserStatisticsViewModel(
    val chartRepository: ChartRepository,
    val statsChartRepository: ChartRepository,
    val videoStoreApi: VideoStoreApi2,
    val transactionsChartRepository: ChartRepository,
    val userStatisticsRepository: UserStatisticsRepository,
    val videoStoreApi2: VideoStoreApi2,
    val statsHelper: StatsHelper,
    val eventStream: EventStream,
    val navigator: AppNavigator,
    val statsSubjects: StatsSubjects
) : BaseLFViewModel() {
    lateinit var selectedUser: DisplayableUser

    val loadState = ObservableValue(0)
    val loadStateView = loadState

    val userStatsState = ObservableValue(0)
    val userStatsStateView = userStatsState

    val statsEventChannel = EventChannel()
    val statsEvents = statsEventChannel

    val transactionsEventChannel = EventChannel()
    val transactionsEvents = transactionsEventChannel

    val chartEventChannel = EventChannel()
    val chartEvents = chartEventChannel

    val userEventChannel = EventChannel()
    val userEvents = userEventChannel

    /**
     * The Bundle is not read. Each subject is passed as both arguments to asStream, and each
     * stream gets its own callback.
     */
    override fun restoreState(savedInstanceState: Bundle?) {
        val statsTrigger = statsSubjects.statsTrigger
        collectFlow(
            SubjectStreams.asStream(statsTrigger, statsTrigger),
            UserStatisticsCallback(this, 0)
        )

        val transactionsTrigger = statsSubjects.transactionsTrigger
        collectFlow(
            SubjectStreams.asStream(transactionsTrigger, transactionsTrigger),
            UserStatisticsCallback(this, 2)
        )

        val chartTrigger = statsSubjects.chartTrigger
        collectFlow(
            SubjectStreams.asStream(chartTrigger, chartTrigger),
            UserStatisticsCallback(this, 3)
        )

        val refreshTrigger = statsSubjects.refreshTrigger
        collectFlow(
            SubjectStreams.asStream(refreshTrigger, refreshTrigger),
            UserStatisticsCallback(this, 4)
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
                startDate = startDate,
                endDate = endDate,
                userId = userId)
            )
            .k()

        // offset and terminalDate carry the same start and end dates as the chart request, so both
        // results cover one range. timeZone is the device's zone id, e.g. "Europe/Berlin".
        val transactionsRequest = aq8(
            userStatisticsRepository.api.getUserTransactionsHistory(
                GetUserTransactionsHistoryBody(
                    offset = userStats.transactionsDateInterval.startDate.toString(),
                    userId = selectedUser.uid,
                    terminalDate = userStats.transactionsDateInterval.endDate.toString(),
                    timeZone = ZoneId.systemDefault().toString(),
                    1
                )
            ),
            UserTransactionMapper.instance,
            0
        ).k()

        collectFlow(
            kg3.c(chartRequest, transactionsRequest, StatsResultCombiner(this, 1)),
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
                userId = userId,
                nickName = nickName
            )
        ).e(
            ResponseMapper2.RENAME_USER),
            RenameUserCallback(this, nickName, user, 4)
        )
    }
}
