/*
 * Handles clicks on the forgot-password screen, choosing the action by actionType. Types 0 and 1
 * navigate back through the view model's event bus, and 2 opens Gmail's conversation list. Any
 * other value asks the view model to reset the password for the text in the input field.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.ui.view.LFTextInputLayout

class LoginOptionsClickListener(
    val host: ForgotPasswordFragment,
    val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> host.viewModel.eventBus.navigateBack()
            1 -> host.viewModel.eventBus.navigateBack()
            2 -> {
                try {
                    val intent = Intent("android.intent.action.VIEW").apply {
                        // Targets one activity by package and class name, so no chooser appears;
                        // if Gmail is missing, the launch throws ActivityNotFoundException.
                        setClassName("com.google.android.gm", "com.google.android.gm.ConversationListActivityGmail")
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        // CLEAR_TASK together with NEW_TASK starts Gmail in a fresh task, clearing
                        // any task already open for it.
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    host.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    AppLogger.instance.logException(e)
                    // The failure is logged and the user sees a snackbar instead of a crash.
                    ViewUtils2.showSnackbar(host.binding.searchLayout as ConstraintLayout, R.string.gmail_app_not_detected)
                }
            }
            else -> {
                val viewModel = host.viewModel
                viewModel.requestPasswordReset(EditTextUtils.getText(host.binding.loadingIndicator as LFTextInputLayout))
            }
        }
    }
}
