package unnamed;

import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.securitysettings.viewmodel.SettingsSecurityTwoFaInputViewModel;
import com.valvodor.loyalfanscreator.viewmodel.LoginViewModel;

import androidx.lifecycle.ViewModel;

public final class ViewModelRunnable implements Task2 {
	public final ViewModel viewModel;
	public final int mode;

	public ViewModelRunnable(ViewModel viewModel, int mode) {
		this.mode = mode;
		this.viewModel = viewModel;
	}

	@Override
	public final void run() {
			switch (mode) {
				case 0:
					LoginViewModel model = (LoginViewModel) viewModel;
					if (model.resetSubscription != null) {
						model.resetSubscription.dispose();
					}

					model.resetSubscription = null;
					SingleLiveEvent evt = model.emailText;
					evt.emit("TWO_FA_MAIL_CODE_EXPIRED");
					break;
				default:
					((SettingsSecurityTwoFaInputViewModel) viewModel).sendEvent(new SettingsEvent(8));
			}
		}
}
