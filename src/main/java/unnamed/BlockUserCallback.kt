package unnamed

import com.valvodor.loyalfanscreator.goliveskeleton.ui.viewmodel.GoLiveViewModel

/**
 * The result of blocking a live room member (true when the server blocked them): a blocked member
 * joins the room's block list, which is loaded again; a failure is logged.
 */
class BlockUserCallback(val viewModel: GoLiveViewModel, val userId: String) : (Any?) -> Unit {

    override fun invoke(blocked: Any?) {
        if (blocked == true) {
            viewModel.loadLiveSettings()
        } else {
            AppLogger.instance.warn("goLive# blocking $userId failed")
        }
    }
}
