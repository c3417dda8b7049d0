package unnamed

import com.google.gson.Gson
import com.valvodor.loyalfanscreator.commonlib.model.response.LoginErrorResponse
import com.valvodor.loyalfanscreator.model.body.LoginErrorResponseImpl
import com.valvodor.loyalfanscreator.viewmodel.LoginViewModel
import io.reactivex.rxjava3.functions.Consumer
import retrofit2.HttpException

/**
 * A login the backend refused (kind 26). With no code sent yet, a two-factor challenge asks for
 * the code by the challenge's method; otherwise the server's message is shown (empty when it sent
 * none, or could not be reached).
 */
class LoginErrorConsumer(
    val viewModel: LoginViewModel,
    val flag: Boolean,
    val twoFaCode: String,
    val kind: Int,
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel._formState.value = LoginFormState(false)
        val response = serverMessage(error)
        val challenge = response?.challengeConfig
        if (response?.twoFaRequired == true && twoFaCode.isEmpty() && challenge != null) {
            viewModel.pendingRequest = TwoFaConfigResult(
                challenge.defaultMethod ?: "",
                challenge.hasEmail ?: false,
                challenge.hasSms ?: false,
                challenge.hasTotp ?: false,
                challenge.phoneNumber ?: "",
                challenge.email ?: "",
                challenge.key ?: "",
            )
            viewModel._twoFaMethod.value = challenge.defaultMethod ?: ""
        } else {
            viewModel._errorEvent.value = response?.errorMessage ?: ""
        }
    }

    companion object {
        /** The body of a refused call, when the backend sent one. */
        @JvmStatic
        fun serverMessage(error: Throwable): LoginErrorResponse? {
            if (error !is HttpException) return null
            return try {
                val body = error.response()?.errorBody()?.string() ?: return null
                Gson().fromJson(body, LoginErrorResponseImpl::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }
}
