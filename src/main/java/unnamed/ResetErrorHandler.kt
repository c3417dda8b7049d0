package unnamed

import com.valvodor.loyalfanscreator.viewmodel.LoginViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * The backend refused a password reset, or it could not be reached (kind 1): the form stops
 * loading and the server's message is shown.
 */
class ResetErrorHandler(val viewModel: LoginViewModel, val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel._formState.value = LoginFormState(false)
        viewModel._errorEvent.value = LoginErrorConsumer.serverMessage(error)?.errorMessage ?: ""
    }
}
