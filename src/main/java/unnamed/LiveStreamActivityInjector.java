package unnamed;

import com.valvodor.loyalfanscreator.ui.activity.live.GoLiveActivity;

/**
 * One of the injectors and entry points the activity component (ViewModelKeyMap) offers.
 */
public interface LiveStreamActivityInjector {
    void injectGoLiveActivity(GoLiveActivity activity);
}
