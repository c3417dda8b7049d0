/*
 * Builds a SettingsController in init from the app config and a settings data store on the app
 * context, and reports a session sampling rate. The rate comes from the local app metadata first
 * and the controller's cached remote settings second. refreshSettings passes the fetch on to the
 * controller. In init, appConfig.load() runs before its context and session config are read.
 */
package unnamed

import android.content.Context
import android.os.Bundle

import kotlin.coroutines.CoroutineContext

/**
 * SessionSettingsManager fetches the remote settings and provides the session sampling rate
 */
class SessionSettingsManager(
    appConfig: AppConfig,
    context: CoroutineContext,
    settingsContext: CoroutineContext,
    serviceConfig: ServiceConfig
) {
    val appSettings: MemberRepositoryHolder
    val settingsController: SettingsController

    suspend fun refreshSettings() {
        settingsController.fetchSettings()
    }

    fun getSamplingRate(): Double {
        // The cast throws if the metadata is not a Bundle.
        val metadata = appSettings.metadata as Bundle
        val localSetting = if (metadata.containsKey("firebase_sessions_sampling_rate")) {
            metadata.getDouble("firebase_sessions_sampling_rate")
        } else {
            null
        }
        // A local value outside 0..1 is ignored, not clamped; for example, 1.5 falls through to
        // the remote value.
        if (localSetting != null && localSetting in 0.0..1.0) {
            return localSetting
        }

        // The remote value is used only when it lies in 0..1. A missing or out-of-range value
        // gives 1.0, so every session is sampled.
        return settingsController.settingsCache().sessionConfigs.sessionSamplingRate
            ?.takeIf { it in 0.0..1.0 }
            ?: 1.0
    }

    init {
        appConfig.load()

        val appContext = appConfig.context
        val sessionConfig = SessionConfigLoader.create(appConfig)

        // appSettings is built from the context read from appConfig after load().
        appSettings = MemberRepositoryHolder(appContext)

        val canvasState = CanvasState()
        canvasState.config = sessionConfig
        canvasState.coroutineContext = context
        canvasState.host = "firebase-settings.crashlytics.com"

        val settingsStore = appContext.settingsDataStore

        settingsController = SettingsController(
            settingsContext, serviceConfig, sessionConfig, canvasState, settingsStore
        )
    }

    companion object {
        private val Context.settingsDataStore by SettingsStoreFactory.create(
            SessionEventHandler.DATA_STORE_FILE_NAME,
            SettingsCorruptionHandler(SettingsDefaults.emptySettings)
        )
    }
}
