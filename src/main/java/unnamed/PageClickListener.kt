package unnamed

import android.os.Bundle
import android.view.View
import com.valvodor.loyalfanscreator.model.body.fans.GetUserTransactionsHistoryBody
import com.valvodor.loyalfanscreator.viewmodel.fans.UserStatisticsViewModel
import java.time.ZoneId

/**
 * action picks the click's work: 0 closes, 1 loads the next page, 2 loads the previous page,
 * any other value opens the block dialog for the displayed user.
 */
class PageClickListener(private val fragment: UserStatisticsFragment, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            /* kind 0: created by no file in this version (the built screen's close button goes back itself; closeEvent stands in no file)
            0 -> (fragment.getViewModel() as UserStatisticsViewModel).closeEvent.call()
            */
            1 -> {
                // Loads the next page of the transaction history
                val viewModel = fragment.getViewModel() as UserStatisticsViewModel
                val userStats = viewModel.userStatsState.value
                // Nothing is requested until stats are loaded and the current page is known.
                if (userStats != null) {
                    val currentPage = userStats.transactionsHistoryCurrentPage
                    if (currentPage != null) {
                        val pageNo = currentPage.toInt()
                        val repository = viewModel.userStatisticsRepository
                        val startDate = userStats.transactionsDateInterval.startDate.toString()
                        val endDate = userStats.transactionsDateInterval.endDate.toString()
                        val uid = viewModel.selectedUser.uid
                        // Reuses the current date interval and selected user, adds the device zone
                        // id such as "Europe/Paris", and asks for current page + 1, so page 3
                        // requests 4.
                        val single = repository.api.getUserTransactionsHistory(
                            GetUserTransactionsHistoryBody(
                                startDate,
                                uid,
                                endDate,
                                ZoneId.systemDefault().toString(),
                                pageNo + 1
                            )
                        )
                        // The handler gets 0 here and 1 for the previous page, the only difference
                        // between the two paths.
                        // The list is hidden while the page loads, and stays hidden if it fails.
                        viewModel.listUpdateState.value = LFState.Loading
                        viewModel.subscribeWithResult(
                            AccountSession(single, UserTransactionMapper.instance, 0),
                            TransactionsHistoryResultHandler(viewModel, userStats, 0)
                        ) { viewModel.listUpdateState.value = LFState.Error }
                    }
                }
            }
            2 -> {
                // Loads the previous page of the transaction history
                val viewModel = fragment.getViewModel() as UserStatisticsViewModel
                val userStats = viewModel.userStatsState.value
                if (userStats != null) {
                    val currentPage = userStats.transactionsHistoryCurrentPage
                    if (currentPage != null) {
                        val pageNo = currentPage.toInt()
                        val repository = viewModel.userStatisticsRepository
                        val startDate = userStats.transactionsDateInterval.startDate.toString()
                        val endDate = userStats.transactionsDateInterval.endDate.toString()
                        val uid = viewModel.selectedUser.uid
                        // Same request as the next-page path except the page: current page 3
                        // requests 2.
                        val single = repository.api.getUserTransactionsHistory(
                            GetUserTransactionsHistoryBody(
                                startDate,
                                uid,
                                endDate,
                                ZoneId.systemDefault().toString(),
                                pageNo - 1
                            )
                        )
                        // The list is hidden while the page loads, and stays hidden if it fails.
                        viewModel.listUpdateState.value = LFState.Loading
                        viewModel.subscribeWithResult(
                            AccountSession(single, UserTransactionMapper.instance, 0),
                            TransactionsHistoryResultHandler(viewModel, userStats, 1)
                        ) { viewModel.listUpdateState.value = LFState.Error }
                    }
                }
            }
            /* other kinds: created by no file in this version (the built screen's block button opens BlockUserDialog itself; displayedUser and BlockUserDialogFragment stand in no file)
            else -> {
                // No dialog is shown while the displayed user is null.
                val user = (fragment.getViewModel() as UserStatisticsViewModel).displayedUser.value
                if (user != null) {
                    val uid = user.uid
                    val name = user.name
                    val slug = user.slug
                    val profileImageUrl = user.profileImageUrl
                    BlockUserDialogFragment().apply {
                        arguments = Bundle().apply {
                            putString(".userId.key", uid)
                            putString(".userName.key", name)
                            putString(".userSlug.key", slug)
                            putString(".userProfileUrl.key", profileImageUrl)
                        }
                    }.show(fragment.childFragmentManager, "block.user.dialog.tag")
                }
            }
            */
        }
    }
}
