/*
 * RxJava Consumer that acts on the settings view model for each emitted value. Variant 0 resets
 * retryCount to 0 for any Long. Any other variant opens the login screen through the navigator for
 * any Boolean.
 */
package unnamed;

import com.valvodor.loyalfanscreator.usersettings.ui.UserSettingsViewModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class UserSettingsConsumer implements Consumer<Object> {
    public final int variant;
    public final UserSettingsViewModel viewModel;

    @Override
    public final void accept(Object input) {
        int variant = this.variant;
        UserSettingsViewModel viewModel = this.viewModel;
        switch (variant) {
            case 0:
                ((Long) input).longValue();
                // The Long is only unboxed, so every emitted value causes the same reset.
                viewModel.retryCount = 0;
                return;
            default:
                ((Boolean) input).booleanValue();
                // True and false both lead to openLogin, because the unboxed value is never
                // tested.
                viewModel.navigator.openLogin();
                return;
        }
    }

    public UserSettingsConsumer(UserSettingsViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }
}
