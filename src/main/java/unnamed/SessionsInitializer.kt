/*
 * Sets up sessions at construction by storing the app and settings, logging, and checking that the
 * app is not deleted. On an Application context it registers the shared lifecycle tracker and
 * launches SuspendBlock in a scope over backgroundContext.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.util.Log
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts Firebase Sessions: registers the activity lifecycle callbacks on the
 * application and launches the background setup.
 */
class SessionsInitializer(
    firebaseApp: AppConfig,
    sessionsSettings: SessionSettingsManager,
    backgroundContext: CoroutineContext,
    sessionListener: SessionListener
) {

    val firebaseApp: AppConfig
    val sessionsSettings: SessionSettingsManager

    init {
        this.firebaseApp = firebaseApp
        this.sessionsSettings = sessionsSettings
        Log.d("FirebaseSessions", "Initializing Firebase Sessions SDK.")
        // This check comes before the context is read, so it precedes any registration or launch.
        firebaseApp.checkNotDeleted()
        val context: Context = firebaseApp.context.applicationContext

        // Registration and the launch happen only together. Any other context type gets neither,
        // only the error log.
        if (context is Application) {
            context.registerActivityLifecycleCallbacks(AppLifecycleTracker.instance)
            @Suppress("UNCHECKED_CAST")
            CoroutineScope(backgroundContext).launch(
                block = SuspendBlock(this, backgroundContext, sessionListener, null, 19)
                        as suspend CoroutineScope.() -> Unit
            )
        } else {
            Log.e(
                "FirebaseSessions",
                "Failed to register lifecycle callbacks, unexpected context " + context.javaClass.toString() + "."
            )
        }
    }
}
