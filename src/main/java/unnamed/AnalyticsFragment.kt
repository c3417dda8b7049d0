package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.a
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Base for screens that report a screen_view event named by getScreenName().
 */
abstract class AnalyticsFragment : a() {
    lateinit var firebaseAnalytics : FirebaseAnalytics
    lateinit var sessionStore : AllowAudioDownloadState
    lateinit var notificationUtils : NotificationUtils
    var disposables = CompositeDisposable(0)

    override fun T1(savedInstanceState : Bundle?) {
        super.T1(savedInstanceState)
        // Shared analytics instance, created once under a lock.
        if (AnalyticsHolder.instance == null) {
            // The second null check under the lock stops two threads from both creating the
            // instance.
            synchronized(AnalyticsHolder.lock) {
                if (AnalyticsHolder.instance == null) {
                    val app = AppConfig.getInstance()
                    app.checkNotDeleted()
                    AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.context)
                }
            }
        }
        firebaseAnalytics = AnalyticsHolder.instance!!
    }

    abstract fun getScreenName() : String

    override fun W1() {
        disposables.dispose()
        z0 = true
    }

    override fun d2() {
        z0 = true
        (notificationUtils as NotificationUtilsImpl).initialize()
        val bundle = Bundle()
        bundle.putString("screen_name", getScreenName())
        // screen_name and screen_class both carry the same getScreenName() value.
        bundle.putString("screen_class", getScreenName())
        firebaseAnalytics.a_2.enqueue(
            EventAction(
                firebaseAnalytics.a_2,
                null,
                "screen_view",
                bundle,
                false,
                2
            )
        )

    }

    override fun f2(
        view : View,
        savedInstanceState : Bundle?
    ) {
        // A new container replaces the one disposed in W1, so later subscriptions go into a live
        // container.
        disposables = CompositeDisposable(0)
    }
}
