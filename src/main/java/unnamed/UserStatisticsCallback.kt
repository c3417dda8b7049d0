/*
 * Handles callback input according to branch. The block branches merge a BlockedUser update into
 * the selected user only when the ids match. They recompute hasAnyBlock from the new flag and the
 * other three stored flags, then publish the copy to userState and userEventChannel. The stats
 * branch stores the stats and loads a 14-day window of chart data and transaction history,
 * combining the two results before they reach the view model.
 */
package unnamed

import com.valvodor.loyalfanscreator.model.body.fans.GetUserTransactionsHistoryBody
import com.valvodor.loyalfanscreator.model.view.fans.DisplayableUserStats
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.viewmodel.fans.UserStatisticsViewModel
import io.reactivex.rxjava3.core.Observable
import java.time.LocalDate
import java.time.ZoneId
import java.util.Objects

/**
 * branch picks how input is handled. 0, 2, 3 and 4 apply block changes for social, lives, messaging
 * and general. 1 forwards a post, and any other value loads stats.
 */
class UserStatisticsCallback(val viewModel: UserStatisticsViewModel, val branch: Int) : Function1<Any?, Unit> {
    override fun invoke(input: Any?): Unit {
        when (branch) {
            0 -> {
                val blockModel = input as BlockedUser
                // Updates for any other user are ignored: selectedUser is unchanged and nothing is
                // sent.
                if (viewModel.selectedUser.uid == blockModel.userId) {
                    // The social flag itself is left out because blockModel.blocked replaces it.
                    // Unblocking social while isBlockedOnLives is true keeps hasAnyBlock true;
                    // with all four false it becomes false.
                    val blocked = blockModel.blocked || viewModel.selectedUser.isBlockedOnLives || viewModel.selectedUser.isBlockedOnGeneral || viewModel.selectedUser.isBlockedOnMessaging
                    val blockedUser = viewModel.selectedUser.copy(
                        hasAnyBlock = blocked,
                        isBlockedOnSocial = blockModel.blocked,
                    )
                    // selectedUser is assigned first so that the send below carries the new copy.
                    viewModel.selectedUser = blockedUser
                    viewModel.userState.value = blockedUser
                    viewModel.userEventChannel.send(viewModel.selectedUser)
                }
            }
            1 -> {
                // The post is forwarded unchanged.
                viewModel.postEvent.value = input as PostModel
            }
            2 -> {
                val blockModel = input as BlockedUser
                if (viewModel.selectedUser.uid == blockModel.userId) {
                    // Same merge rule as the social branch, with the lives flag replaced and the
                    // other three kept.
                    val blocked = blockModel.blocked || viewModel.selectedUser.isBlockedOnSocial || viewModel.selectedUser.isBlockedOnGeneral || viewModel.selectedUser.isBlockedOnMessaging
                    val blockedUser = viewModel.selectedUser.copy(
                        hasAnyBlock = blocked,
                        isBlockedOnLives = blockModel.blocked,
                    )
                    viewModel.selectedUser = blockedUser
                    viewModel.userState.value = blockedUser
                    viewModel.userEventChannel.send(viewModel.selectedUser)
                }
            }
            3 -> {
                val blockModel = input as BlockedUser
                if (viewModel.selectedUser.uid == blockModel.userId) {
                    // Same merge rule, with the messaging flag replaced and the other three kept.
                    val blocked = blockModel.blocked || viewModel.selectedUser.isBlockedOnSocial || viewModel.selectedUser.isBlockedOnGeneral || viewModel.selectedUser.isBlockedOnLives
                    val blockedUser = viewModel.selectedUser.copy(
                        hasAnyBlock = blocked,
                        isBlockedOnMessaging = blockModel.blocked,
                    )
                    viewModel.selectedUser = blockedUser
                    viewModel.userState.value = blockedUser
                    viewModel.userEventChannel.send(viewModel.selectedUser)
                }
            }
            4 -> {
                val blockModel = input as BlockedUser
                if (viewModel.selectedUser.uid == blockModel.userId) {
                    // Same merge rule, with the general flag replaced and the other three kept.
                    val blocked = blockModel.blocked || viewModel.selectedUser.isBlockedOnSocial || viewModel.selectedUser.isBlockedOnMessaging || viewModel.selectedUser.isBlockedOnLives
                    val blockedUser = viewModel.selectedUser.copy(
                        hasAnyBlock = blocked,
                        isBlockedOnGeneral = blockModel.blocked,
                    )
                    viewModel.selectedUser = blockedUser
                    viewModel.userState.value = blockedUser
                    viewModel.userEventChannel.send(viewModel.selectedUser)
                }
            }
            else -> {
                // The stats are published right away, independent of the two requests below.
                val userStats = input as DisplayableUserStats
                viewModel.userStatsState.value = userStats
                // The window runs from 14 days before today to today, inclusive. Day 20 of a month
                // gives day 6 to day 20, sent as ISO dates through LocalDate.toString.
                val startDate = LocalDate.now().minusDays(14)
                val endDate = LocalDate.now()
                val chartTransactions =
                    viewModel.chartRepository.fetchChartTransactions(
                        DateRangeParams(
                            dateFrom = startDate.toString(),
                            dateTo = endDate.toString(),
                            memberUid = viewModel.selectedUser.uid
                        )
                    ).toObservable()
                // The history request adds the device's default zone id and asks only for page 1.
                val userTransactionsHistory = viewModel.userStatisticsRepository.api.getUserTransactionsHistory(
                    GetUserTransactionsHistoryBody(
                        dateFrom = startDate.toString(),
                        memberUid = viewModel.selectedUser.uid,
                        dateTo = endDate.toString(),
                        timezone = Objects.requireNonNull(
                            ZoneId.systemDefault().toString()
                        ),
                        page = 1,
                    )
                )
                // zip pairs the nth item of each source, so a combined result needs both requests
                // to emit; if either one errors, the zipped stream errors.
                val register = AccountSession(userTransactionsHistory, UserTransactionMapper.instance, 0).toObservable()

                // Both requests use the same dates. zip combines them, and ClassMap gets the same
                // window; StatsResultCombiner hands both results to the view model.
                viewModel.collectFlowWithCallbacks(
                    Observable.zip(chartTransactions, register, StatsResultCombiner(viewModel, 0)),
                    ViewModelCallback(18),
                    viewModel::onLoadError,
                )
            }
        }
    }
}
