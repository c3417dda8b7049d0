/*
 * Application entry point that sets up the Hilt application component and injects the Firebase
 * wrapper once. It then brings up WorkManager through androidx.startup, turns on vector drawables
 * from resources, enables Crashlytics collection and registers an activity lifecycle tracker. Both
 * component accessors hand out the single ApplicationComponentManager created with this instance.
 * onCreate must run injection first, because its later null check on firebaseWrapper depends on
 * it.
 */
package com.valvodor.loyalfanscreator;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.startup.AppInitializer;
import androidx.work.Configuration;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.valvodor.loyalfanscreator.utils.worker.CustomWorkManagerInitializer;

import components.ComponentProvider;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;


import firebase.FirebaseWrapper;

import kotlin.jvm.internal.Intrinsics;

import unnamed.AppComponent;
import unnamed.AppLifecycleTracker;

public final class LoyalfansApp extends Application implements GeneratedComponentManager<Object>, GeneratedComponentManagerHolder {
    /**
     * Guards injectIfNeeded so the component lookup and field assignment run at most once per
     * instance, even if the method is called again.
     */
    public boolean injected = false;
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentProvider(this, 17));
    /**
     * Built once in the constructor with a minimum logging level of 4 and never reassigned
     * afterwards.
     */
    public final Configuration appConfiguration;

    public LoyalfansApp() {
        Configuration.Builder builder = new Configuration.Builder();
        builder.setMinimumLoggingLevel(4);
        this.appConfiguration = builder.build();
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public final GeneratedComponentManager<?> componentManager() {
        return this.componentManager;
    }

    public FirebaseWrapper firebaseWrapper;

    public final void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            this.firebaseWrapper = ((AppComponent) this.componentManager.generatedComponent()).firebaseWrapper();
        }
        // Sits outside the guard, so Application.onCreate is reached on every call of this method,
        // including repeated ones.
        super.onCreate();
    }

    @Override
    public final void onCreate() {
        injectIfNeeded();
        AppInitializer.getInstance(this).initializeComponent(CustomWorkManagerInitializer.class);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Mirrors a Kotlin lateinit read: the Intrinsics call throws
        // UninitializedPropertyAccessException when injection left the field null, so the throw
        // null below is never reached.
        if (this.firebaseWrapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseWrapper");
            throw null;
        }
        // Enabling is persisted by Crashlytics, so the choice holds on the next launch before this
        // code runs again.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(Boolean.TRUE);
        registerActivityLifecycleCallbacks(new AppLifecycleTracker(1));
    }
}
