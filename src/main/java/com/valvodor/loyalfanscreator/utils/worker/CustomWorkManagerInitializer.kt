/*
 * Starts WorkManager through App Startup, using a worker factory built from Hilt. create takes the
 * two upload worker factories from the application's Hilt entry point and maps each one to its
 * worker's class name. It then passes that map to Hilt's worker factory inside a WorkManager
 * configuration. WorkManager is initialized with that configuration before the instance is
 * fetched, so the workers it creates are built by that factory.
 */
package com.valvodor.loyalfanscreator.utils.worker

import android.content.Context

import androidx.annotation.Keep
import androidx.hilt.work.WorkerAssistedFactory
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import androidx.startup.Initializer
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkManager

import com.google.common.collect.ImmutableMap

import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.android.internal.Contexts
import dagger.hilt.components.SingletonComponent

import javax.inject.Provider

@Keep
class CustomWorkManagerInitializer : Initializer<WorkManager> {

    /**
     * An empty list means App Startup runs this initializer without waiting for any other
     * initializer.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = ArrayList()

    override fun create(context: Context): WorkManager {
        // Worker class names paired with their factories
        val applicationContext = context.applicationContext
        val component = EntryPoints.get(
            Contexts.getApplication(applicationContext.applicationContext),
            AppComponent::class.java
        ) as unnamed.AppComponent
        val offlinePostsFactory = component.uploadOfflinePostsWorkerFactory
        val mediaCloudFactory = component.uploadOnMediaCloudWorkerFactory
        // Each worker name must have a non-null factory; the map refuses a null entry.
        val workerFactories = ImmutableMap.of(
            "com.valvodor.loyalfanscreator.utils.worker.UploadOfflinePostsWorker", offlinePostsFactory,
            "com.valvodor.loyalfanscreator.utils.worker.UploadOnMediaCloudWorker", mediaCloudFactory
        )
        @Suppress("UNCHECKED_CAST")
        val factories = workerFactories as Map<String, Provider<WorkerAssistedFactory<out ListenableWorker>>>
        val configBuilder = Configuration.Builder()
        // The map keys must match the workers' fully qualified class names, because the factory
        // looks workers up by that name. Renaming or moving a worker class means updating its key.
        configBuilder.setWorkerFactory(WorkerFactoryModule_ProvideFactoryFactory.provideFactory(factories))
        // WorkManager.initialize throws if it is called a second time in a process, so this must
        // be the only place that initializes WorkManager.
        WorkManager.initialize(context, configBuilder.build())
        return WorkManager.getInstance(context)
    }

    /**
     * Installing the entry point in SingletonComponent is what lets EntryPoints.get fetch it from
     * the application.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface AppComponent
}
