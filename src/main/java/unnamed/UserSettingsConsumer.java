package unnamed;

import com.valvodor.loyalfanscreator.usersettings.ui.UserSettingsViewModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class UserSettingsConsumer implements Consumer<Object> {
    public final int variant;
    public final UserSettingsViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        int i = this.variant;
        UserSettingsViewModel userSettingsViewModel = this.viewModel;
        switch (i) {
            case 0:
                ((Long) obj).longValue();
                userSettingsViewModel.retryCount = 0;
                return;
            default:
                ((Boolean) obj).booleanValue();
                userSettingsViewModel.navigator.openLogin();
                return;
        }
    }

    public UserSettingsConsumer(UserSettingsViewModel userSettingsViewModel, int i) {
        this.variant = i;
        this.viewModel = userSettingsViewModel;
    }
}
