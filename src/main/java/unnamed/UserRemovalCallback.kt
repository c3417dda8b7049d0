package unnamed

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.data.model.response.RemoveUserResponse
import com.valvodor.loyalfanscreator.userlib.model.DisplayableUser
import com.valvodor.loyalfanscreator.viewmodel.fans.UserStatisticsViewModel

/**
 * A fan's removal confirmed on the statistics screen (EventDispatcher kind 2): kind 0 hears the
 * backend's answer, kind 1 its failure. A removed fan goes to the opener's lists and the screen
 * closes; a refused or failed removal shows an error and keeps the screen.
 */
class UserRemovalCallback(
    private val viewModel: UserStatisticsViewModel,
    private val user: DisplayableUser,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        if (kind == 0 && (result as RemoveUserResponse).success) {
            viewModel.statsHelper?.onUserRemoved(user)
            viewModel.navigator.goBack()
        } else {
            val activity = viewModel.navigator.activity ?: return
            AppNavigator.showErrorSnackbar(viewModel.navigator, activity.getString(R.string.something_went_wrong))
        }
    }
}
