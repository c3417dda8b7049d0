package unnamed;

import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity;

/**
 * Sets the injected fields of MainMenuActivity.
 */
public interface MainActivityInjector {
    void injectMainMenuActivity(MainMenuActivity activity);
}
