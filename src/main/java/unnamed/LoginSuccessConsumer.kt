package unnamed

import com.valvodor.loyalfanscreator.viewmodel.LoginViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * A login the backend accepted (kind 0; the token is already stored by the repository): the form
 * stops loading and the user counts as signed in.
 */
class LoginSuccessConsumer(val viewModel: LoginViewModel, val kind: Int) : Consumer<Any> {
    override fun accept(response: Any) {
        viewModel.codeCountdownDisposable?.dispose()
        viewModel.codeCountdownDisposable = null
        viewModel._formState.value = LoginFormState(false)
        viewModel.loggedInState.value = true
    }
}
