package unnamed

import com.valvodor.loyalfanscreator.viewmodel.main.MainViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * The launcher's answers to its startup loads, by kind: 0 the unread messages counter, 1 the
 * refreshed user (the session is then checked), 2 a user refresh that failed, 3 the account
 * settings fetched, 4 a settings fetch that failed.
 */
class MainViewModelCallback(private val viewModel: MainViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> AppLogger.instance.debug("unread messages counter: $value")
            1 -> viewModel.sessionChecked = true
            2 -> AppLogger.instance.warn("user refresh failed: $value")
            3 -> AppLogger.instance.debug("account settings loaded")
            4 -> AppLogger.instance.warn("account settings not loaded: $value")
            else -> throw IllegalArgumentException("MainViewModelCallback kind $kind")
        }
    }
}
