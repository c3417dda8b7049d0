package unnamed

import com.valvodor.loyalfanscreator.userlib.model.DisplayableUser
import com.valvodor.loyalfanscreator.viewmodel.fans.UserStatisticsViewModel

/**
 * Kind 4: the user statistics' rename answered. On success the selected user takes the new name
 * and the screen and the fans lists hear of it; a refused rename changes nothing.
 */
class RenameUserCallback(
    private val viewModel: UserStatisticsViewModel,
    private val name: String,
    private val user: DisplayableUser,
    @Suppress("unused") private val kind: Int,
) : (Any) -> Unit {

    override fun invoke(success: Any) {
        if (success != true) return
        val renamed = user.copy(name = name)
        viewModel.selectedUser = renamed
        viewModel.userState.value = renamed
        viewModel.userEventChannel.send(renamed)
    }
}
