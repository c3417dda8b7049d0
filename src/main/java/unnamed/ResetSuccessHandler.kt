package unnamed

import com.valvodor.loyalfanscreator.commonlib.model.response.ApiResponse
import com.valvodor.loyalfanscreator.viewmodel.LoginViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * The backend accepted a password reset (kind 0): the form stops loading and the reset is
 * reported done.
 */
class ResetSuccessHandler(val viewModel: LoginViewModel, val kind: Int) : Consumer<ApiResponse<Boolean>> {
    override fun accept(response: ApiResponse<Boolean>) {
        viewModel._formState.value = LoginFormState(false)
        viewModel._resetResultEvent.value = Unit
    }
}
