/*
 * Base activity that draws edge to edge with transparent system bars and, while started, listens
 * on a local broadcast for the no-network retry action. Subclasses supply the view that gets the
 * window-insets listener, and they may override onRetryRequested, which does nothing by default.
 */
package unnamed

import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valvodor.loyalfanscreator.R

abstract class NoNetworkRetryActivity : BaseActivity() {

    /**
     * Must be assigned before onStart and must be a NotificationUtilsImpl, because onStart casts
     * it to that class.
     */
    lateinit var notificationUtils: NotificationUtils

    lateinit var broadcastManager: LocalBroadcastManager
    var allowAudioDownloadState: AllowAudioDownloadState? = null
    val retryReceiver: AppBroadcastReceiver = AppBroadcastReceiver(this, 3)

    abstract fun getContentView(): View

    open fun onRetryRequested() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.transparent)
        window.statusBarColor = ContextCompat.getColor(this, R.color.transparent)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        val view = getContentView()
        val insetsListener = ApplyInsetsListener(this, 9)
        ViewCompat.setOnApplyWindowInsetsListener(view, insetsListener)
        (notificationUtils as NotificationUtilsImpl).onActivityStarted()
        broadcastManager.registerReceiver(
            retryReceiver,
            IntentFilter("trigger.no.network.retry.intent")
        )
    }

    /**
     * Unregistering here pairs with the registration in onStart, so the receiver is active only
     * between start and stop.
     */
    override fun onStop() {
        super.onStop()
        broadcastManager.unregisterReceiver(retryReceiver)
    }
}
