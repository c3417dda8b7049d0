package unnamed;

import com.valvodor.loyalfanscreator.ui.activity.videocall.VideoCallActivity;

/**
 * One of the injectors and entry points the activity component (ViewModelKeyMap) offers.
 */
public interface VideoCallActivityInjector {
    void injectVideoCallActivity(VideoCallActivity activity);
}
