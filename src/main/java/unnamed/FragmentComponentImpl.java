package unnamed;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * A screen's fragment component, which Hilt's FragmentComponentManager gets from the activity's
 * component (FragmentComponentEntryPoint). Its view models come from the activity component's
 * factory (ViewModelKeyMap, which builds them through ServiceProvider), and it injects the screen's
 * fields from the singleton component.
 */
public final class FragmentComponentImpl implements FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint, FragmentInjector {
    public final Object activityComponent;
    public final Fragment fragment;

    public FragmentComponentImpl(Object activityComponent, Fragment fragment) {
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return ((DefaultViewModelFactories.ActivityEntryPoint) activityComponent).getHiltInternalFactoryFactory();
    }

    @Override
    public void injectAnalyticsFragment(AnalyticsFragment fragment) {
        FragmentDependencies singletonComponent =
                EntryPointAccessors.fromApplication(fragment.requireContext(), FragmentDependencies.class);
        fragment.notificationUtils = singletonComponent.notificationUtils();
        fragment.sessionStore = singletonComponent.allowAudioDownloadState();
        // The feed's audio player and video playback (Hilt's field injection of TimelineFragment).
        if (fragment instanceof TimelineFragment) {
            TimelineFragment timelineFragment = (TimelineFragment) fragment;
            timelineFragment.mediaPlayerManager = singletonComponent.audioPlayerManager();
            timelineFragment.mediaPlaybackBehavior = singletonComponent.mediaPlaybackBehavior();
        }
        // A post's details play its media with the same player and playback as the feed.
        if (fragment instanceof PostDetailsFragment) {
            PostDetailsFragment postDetailsFragment = (PostDetailsFragment) fragment;
            postDetailsFragment.mediaPlayerManager = singletonComponent.audioPlayerManager();
            postDetailsFragment.mediaPlaybackBehavior = singletonComponent.mediaPlaybackBehavior();
        }
        // A day's scheduled events pause the same players when their tabs change.
        if (fragment instanceof ScheduledEventsFragment) {
            ((ScheduledEventsFragment) fragment).mediaPlayerManager = singletonComponent.audioPlayerManager();
        }
        if (fragment instanceof ScheduledMessageDetailsFragment) {
            ((ScheduledMessageDetailsFragment) fragment).mediaPlayerManager = singletonComponent.audioPlayerManager();
        }
        // A scheduled post's details play its media with the feed's player and playback.
        if (fragment instanceof ScheduledPostDetailsFragment) {
            ((ScheduledPostDetailsFragment) fragment).mediaPlayerManager = singletonComponent.audioPlayerManager();
            ((ScheduledPostDetailsFragment) fragment).mediaPlaybackBehavior = singletonComponent.mediaPlaybackBehavior();
        }
    }

    public static final class Builder implements FragmentComponentBuilder {
        private final Object activityComponent;
        private Fragment fragment;

        public Builder(Object activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        @Override
        public FragmentComponent build() {
            return new FragmentComponentImpl(activityComponent, fragment);
        }
    }
}
