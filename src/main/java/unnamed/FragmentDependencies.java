package unnamed;

/**
 * What the fragment components take from the singleton component (AppComponent), reached through
 * the Application the way Hilt's entry points are.
 */
public interface FragmentDependencies {
    NotificationUtils notificationUtils();

    AllowAudioDownloadState allowAudioDownloadState();
}
