package unnamed;

import com.valvodor.loyalfanscreator.ui.activity.login.LoginActivity;

/**
 * Sets the injected fields of LoginActivity.
 */
public interface LoginActivityInjector {
    void injectLoginActivity(LoginActivity activity);
}
