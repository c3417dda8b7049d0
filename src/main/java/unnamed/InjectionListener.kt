/*
 * Hooks field injection to the moment an activity first has a context. kind picks both the
 * activity class and the interface its generated component is cast to, and each branch is guarded
 * by that activity's injected flag so the work happens once per activity.
 */
package unnamed

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import com.valvodor.loyalfanscreator.ui.activity.live.GoLiveActivity
import com.valvodor.loyalfanscreator.ui.activity.login.LoginActivity
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import com.valvodor.loyalfanscreator.ui.activity.media.MediaContentActivity
import com.valvodor.loyalfanscreator.ui.activity.videocall.VideoCallActivity

/**
 * Injects an activity's fields from its component as soon as it has a context, once; kind 5 is
 * MainMenuActivity, 6 MediaContentActivity, 7 GoLiveActivity,
 * 8 VideoCallActivity, 9 LoginActivity.
 */
class InjectionListener(val activity: Any, val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        // A kind that doesn't match the activity's class throws ClassCastException at the cast; an
        // unknown kind throws IllegalArgumentException. Branch order has no effect, as each kind
        // matches one constant.
        when (kind) {
            5 -> {
                // The activity's generated component must implement MainActivityInjector; every
                // branch follows this pattern with its own interface.
                val main = activity as MainMenuActivity
                if (!main.injected) {
                    // The flag is set before injecting, so a repeated context callback for the
                    // same activity skips injection.
                    main.injected = true
                    (main.generatedComponent() as MainActivityInjector).injectMainMenuActivity(main)
                }
            }
            6 -> {
                val media = activity as MediaContentActivity
                if (!media.injected) {
                    media.injected = true
                    (media.generatedComponent() as MediaViewerActivityInjector).injectMediaContentActivity(media)
                }
            }
            9 -> {
                val login = activity as LoginActivity
                if (!login.injected) {
                    login.injected = true
                    (login.generatedComponent() as LoginActivityInjector).injectLoginActivity(login)
                }
            }
            7 -> {
                val live = activity as GoLiveActivity
                if (!live.injected) {
                    live.injected = true
                    (live.generatedComponent() as LiveStreamActivityInjector).injectGoLiveActivity(live)
                }
            }
            8 -> {
                val call = activity as VideoCallActivity
                if (!call.injected) {
                    call.injected = true
                    (call.generatedComponent() as VideoCallActivityInjector).injectVideoCallActivity(call)
                }
            }
            else -> throw IllegalArgumentException("InjectionListener kind $kind")
        }
    }
}
