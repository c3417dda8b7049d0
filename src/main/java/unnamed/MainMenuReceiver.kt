/*
 * Receives broadcasts for the main menu activity, and actionType chooses the reaction. A value of
 * 0 logs out through the activity's logoutInteractor and delivers the outcome on the Android main
 * thread. Any other value shows a dialog with title, message and retry/cancel buttons, and hands
 * the intent's retry URL to its listener.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity

class MainMenuReceiver(@JvmField val activity: MainMenuActivity, @JvmField val actionType: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        when (actionType) {
            0 -> {
                val interactor = activity.logoutInteractor
                // observeOn moves both callbacks to the main thread; success and error each get
                // their own LogoutSuccessCallback instance.
                interactor.logout().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(LogoutSuccessCallback(activity), LogoutSuccessCallback(activity))
            }
            else -> {
                // This is null when the intent or the extra is absent, and it is passed on to
                // DialogCallback unchanged.
                val retryUrl: String? = intent?.getStringExtra("retry.request.url.key")
                val message = activity.getString(R.string.network_error_text)
                val title = activity.getString(R.string.oops_text)
                val dialog = MessageDialogFragment()
                val bundle: Bundle = bundleOf("mdf.titleArgument.key" to title, "mdf.messageArgument.key" to message)
                // Button labels are stored as resource ids, while the title and message are stored
                // as already resolved strings.
                bundle.putInt("mdf.positiveButtonTextArgument.key", R.string.retry_text)
                bundle.putInt("mdf.negativeButtonTextArgument.key", R.string.cancel_button)
                dialog.arguments = bundle
                dialog.listener = DialogCallback(retryUrl, 1, activity)
                // Because the dialog is not cancelable, the back press and touches outside do not
                // dismiss it, so the user must pick a button.
                dialog.isCancelable = false
                dialog.show(activity.supportFragmentManager, "")
            }
        }
    }
}
