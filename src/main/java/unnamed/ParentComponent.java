/*
 * Holds the app-level component and the saved-state holder for one retained activity scope, and
 * hands out builders for per-activity components. Its nested Builder takes the saved-state holder
 * and then builds the component. The retained lifecycle is read through
 * getActivityRetainedLifecycle. Each activity component built here receives both the app component
 * and this instance, so activity-level objects can reach retained and app-wide bindings.
 */
package unnamed;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component that lives as long as an activity across configuration changes: made by
 * AppComponent for Hilt's ActivityRetainedComponentManager, it makes the activity's component
 * (ViewModelKeyMap).
 */
public final class ParentComponent implements ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    public final AppComponent appComponent;
    public final SavedStateHandleHolder savedStateHandleHolder;
    /** Hilt's manager ends it (dispatchOnCleared) when the activity is finished for good. */
    public final RetainedLifecycleImpl retainedLifecycle = new RetainedLifecycleImpl();

    public ParentComponent(AppComponent appComponent, SavedStateHandleHolder savedStateHandleHolder) {
        this.appComponent = appComponent;
        this.savedStateHandleHolder = savedStateHandleHolder;
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Returns the same instance on every call, so cleared listeners added through it and
        // dispatchOnCleared act on one lifecycle.
        return retainedLifecycle;
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        // Named so the anonymous builder can pass this component itself; inside the anonymous
        // class, this would mean the builder.
        ParentComponent parent = this;
        return new ActivityComponentBuilder() {
            // Set by activity(); if build runs without that call first, ViewModelKeyMap receives
            // null.
            private Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public ActivityComponent build() {
                // Each build makes a new activity component. The builder keeps its activity
                // afterwards, so calling build twice gives two components over the same activity.
                return new ViewModelKeyMap(appComponent, parent, activity);
            }
        };
    }

    public static final class Builder implements ActivityRetainedComponentBuilder {
        private final AppComponent appComponent;
        /**
         * Not final because it arrives after construction; build passes it through as it is, which
         * is null if savedStateHandleHolder was never called.
         */
        private SavedStateHandleHolder savedStateHandleHolder;

        public Builder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            this.savedStateHandleHolder = holder;
            return this;
        }

        @Override
        public final ActivityRetainedComponent build() {
            // Makes a fresh component on each call; both components built from one Builder would
            // share the same app component and holder.
            return new ParentComponent(appComponent, savedStateHandleHolder);
        }
    }
}
