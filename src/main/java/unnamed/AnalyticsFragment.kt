/*
 * Base fragment that logs a screen_view analytics event each time it starts and ties Rx
 * subscriptions to the view's lifetime, disposing them in onDestroyView and starting a fresh
 * container in onViewCreated.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class AnalyticsFragment : Fragment() {
    lateinit var firebaseAnalytics : FirebaseAnalytics
    lateinit var sessionStore : AllowAudioDownloadState
    /**
     * Must be assigned before onStart, which reads it and casts it to NotificationUtilsImpl; left
     * unassigned, access throws.
     */
    lateinit var notificationUtils : NotificationUtils
    var disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        // Shared analytics instance; the library creates it once.
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext().applicationContext)
    }

    /**
     * Logged as both screen_name and screen_class on every onStart.
     */
    abstract fun getScreenName() : String

    override fun onDestroyView() {
        // Ends every subscription added since the last onViewCreated.
        disposables.dispose()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        (notificationUtils as NotificationUtilsImpl).initialize()
        val bundle = Bundle()
        bundle.putString("screen_name", getScreenName())
        bundle.putString("screen_class", getScreenName())
        firebaseAnalytics.logEvent("screen_view", bundle)

    }

    override fun onViewCreated(
        view : View,
        savedInstanceState : Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // A new container replaces the one disposed in onDestroyView, so later subscriptions go
        // into a live container.
        disposables = CompositeDisposable()
    }
}
