package com.valvodor.loyalfanscreator;

import collection.CrashlyticsSettings;

import firebase.FirebaseWrapper;

import tasks.TaskSource;

import crashlytics.CrashlyticsCore;

import crashreporting.CrashlyticsAccess;

import android.app.Application;
import android.content.SharedPreferences;

import com.bumptech.glide.d_2;
import com.valvodor.loyalfanscreator.utils.worker.CustomWorkManagerInitializer;

import dagger.hilt.android.internal.managers.f_2;

import components.ComponentProvider;

import generated.GeneratedComponent;

import di.AppComponent;
import di.AppEntryPoint;
import di.AppFlags;

import holders.ComponentHolder;

import workconfig.AppConfiguration;

import configbuilder.ConfigBuilder;

import lifecycle.ActivityLifecycleLogger;

import intrinsics.Intrinsics;

import startup.AppInitializer;

public final class LoyalfansApp extends Application implements GeneratedComponent, ComponentHolder {
    public boolean injected = false;
    public final f_2 componentManager = new f_2(new ComponentProvider(this, 17));
    public final AppConfiguration appConfiguration;

    /**
     * Application instances are created by the platform, so this no-arg constructor is where the
     * work configuration must be built.
     */
    public LoyalfansApp() {
        ConfigBuilder builder = new ConfigBuilder(18);
        builder.logLevel = 4;
        this.appConfiguration = new AppConfiguration(builder);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager.B();
    }

    public FirebaseWrapper firebaseWrapper;

    /**
     * The flag makes the component lookup run once even if onCreate is entered again;
     * super.onCreate still runs on every call, and only through here.
     */
    public final void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            this.firebaseWrapper = ((AppEntryPoint) (AppComponent) this.componentManager.B()).firebaseWrapper();
        }
        super.onCreate();
    }

    @Override
    public final void onCreate() {
        injectIfNeeded();
        AppInitializer.getInstance(this).initializeComponent(CustomWorkManagerInitializer.class);
        d_2.a = AppFlags.ENABLED;
        // Crashlytics setup below must not run when injection left the wrapper unset, so this
        // fails fast instead.
        if (this.firebaseWrapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseWrapper");
            throw null;
        }
        CrashlyticsCore crashlyticsCore = CrashlyticsAccess.getInstance().core;
        Boolean enabled = Boolean.TRUE;
        CrashlyticsSettings settings = crashlyticsCore.dataCollection;
        // Enabling, persisting and re-resolving happen under one lock so no reader sees the flag
        // changed but the task not yet updated.
        synchronized (settings) {
            settings.fromManifest = false;
            settings.enabled = enabled;
            SharedPreferences.Editor editor = ((SharedPreferences) settings.preferences).edit();
            // Persisted so the enabled choice holds on the next launch before this code runs
            // again.
            editor.putBoolean("firebase_crashlytics_collection_enabled", true);
            editor.apply();
            synchronized (settings.lock) {
                // When enabled, the pending task is completed once so waiters proceed; when
                // disabled after resolving, a fresh unresolved task makes later waiters block
                // again.
                if (settings.isEnabled()) {
                    if (!settings.resolved) {
                        ((TaskSource) settings.task).setResult(null);
                        settings.resolved = true;
                    }
                } else if (settings.resolved) {
                    settings.task = new TaskSource();
                    settings.resolved = false;
                }
            }
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleLogger());
    }
}
