package com.valvodor.loyalfanscreator

import android.app.Application
import components.ComponentProvider
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Test application of the background jobs' tests: it holds the app's singleton component built by
 * the app's own ComponentProvider, as LoyalfansApp does, without LoyalfansApp's start-up work.
 */
class JobsTestApp : Application(), GeneratedComponentManager<Any> {
    private val componentManager = ApplicationComponentManager(ComponentProvider(this, 17))

    override fun generatedComponent(): Any = componentManager.generatedComponent()
}
