package unnamed;

import com.valvodor.loyalfanscreator.usersettings.ui.UserSettingsViewModel;

public final class UserSettingsConsumer implements ValueConsumer {
    public final int variant;
    public final UserSettingsViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        int i = this.variant;
        UserSettingsViewModel userSettingsViewModel = this.viewModel;
        switch (i) {
            case 0:
                ((Long) obj).longValue();
                userSettingsViewModel.tickCount = 0;
                return;
            default:
                ((Boolean) obj).booleanValue();
                userSettingsViewModel.navigator.refresh();
                return;
        }
    }

    public UserSettingsConsumer(UserSettingsViewModel userSettingsViewModel, int i) {
        this.variant = i;
        this.viewModel = userSettingsViewModel;
    }
}
