package unnamed;

import com.valvodor.loyalfanscreator.ui.activity.media.MediaContentActivity;

/**
 * One of the injectors and entry points the activity component (ViewModelKeyMap) offers: it sets the injected
 * fields of the media viewer, MediaContentActivity (those of its base, the no-network screen).
 */
public interface MediaViewerActivityInjector {
    void injectMediaContentActivity(MediaContentActivity activity);
}
