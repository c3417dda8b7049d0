package com.valvodor.loyalfanscreator.utils.worker

import android.content.Context

import androidx.annotation.Keep

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import unnamed.ConfigBuilder
import unnamed.ContextLookup
import unnamed.EntryChecks
import unnamed.EntryPointLookup
import unnamed.GeneratedAppComponent
import unnamed.ImmutableEntryMap
import unnamed.InjectingWorkerFactory
import unnamed.StartupInitializer
import unnamed.WorkConfiguration
import unnamed.WorkScheduler

@Keep
class CustomWorkManagerInitializer : StartupInitializer {

    /**
     * An empty list means this initializer waits on no other startup initializer.
     */
    override fun dependencies(): List<Class<out StartupInitializer>?> = ArrayList()

    override fun create(context: Context): WorkScheduler {
        // Worker class names paired with their factories
        val entries = arrayOfNulls<Any>(4)
        // Even slots hold worker class names, and each odd slot holds the factory for the name
        // before it.
        entries[0] = "com.valvodor.loyalfanscreator.utils.worker.UploadOfflinePostsWorker"
        val applicationContext = context.applicationContext
        val component = EntryPointLookup.get(
            AppComponent::class.java,
            ContextLookup.getApplication(applicationContext.applicationContext)
        ) as GeneratedAppComponent
        val offlinePostsFactory = component.uploadOfflinePostsWorkerFactory
        entries[1] = offlinePostsFactory
        entries[2] = "com.valvodor.loyalfanscreator.utils.worker.UploadOnMediaCloudWorker"
        val mediaCloudFactory = component.uploadOnMediaCloudWorkerFactory
        entries[3] = mediaCloudFactory
        // Each worker name must have a non-null factory before the map is built.
        EntryChecks.checkEntryNotNull(
            "com.valvodor.loyalfanscreator.utils.worker.UploadOfflinePostsWorker",
            offlinePostsFactory
        )
        EntryChecks.checkEntryNotNull(
            "com.valvodor.loyalfanscreator.utils.worker.UploadOnMediaCloudWorker",
            mediaCloudFactory
        )
        // The 2 is the pair count: four slots hold two name/factory pairs.
        val workerFactories = ImmutableEntryMap.create(2, entries, null)
        val configBuilder = ConfigBuilder(6, false)
        configBuilder.workerFactory = InjectingWorkerFactory(workerFactories)
        // Initialization must come before getInstance, so the returned scheduler uses this
        // configuration.
        WorkScheduler.initialize(context, WorkConfiguration(configBuilder))
        return WorkScheduler.getInstance(context)
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface AppComponent
}
