package unnamed;

import java.util.Collections;
import java.util.Set;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * What the fragment components take from the singleton component (AppComponent), reached through
 * the Application the way Hilt's entry points are; Hilt's fragment bases also ask it whether the
 * Fragment.getContext() fix is turned off (no module turns it off).
 */
public interface FragmentDependencies extends FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    NotificationUtils notificationUtils();

    AllowAudioDownloadState allowAudioDownloadState();

    AudioPlayerManager audioPlayerManager();

    MediaPlaybackBehavior mediaPlaybackBehavior();

    MediaFileHelper storageHelper();

    @Override
    default Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }
}
