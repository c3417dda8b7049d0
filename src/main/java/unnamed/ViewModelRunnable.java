/*
 * Action that reports the TWO_FA_MAIL_CODE_EXPIRED string to a view model chosen by mode. Mode 0
 * treats the model as a LoginViewModel: it disposes and clears its reset subscription, then sets
 * the string on its email text. Any other mode sends the string as an event to a
 * SettingsSecurityTwoFaInputViewModel.
 */
package unnamed;

import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.securitysettings.viewmodel.SettingsSecurityTwoFaInputViewModel;
import com.valvodor.loyalfanscreator.viewmodel.LoginViewModel;

import androidx.lifecycle.ViewModel;

public final class ViewModelRunnable implements io.reactivex.rxjava3.functions.Action {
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
					if (model.getResetSubscription() != null) {
						model.getResetSubscription().dispose();
					}

					model.setResetSubscription(null);
					model.get_emailText().setValue("TWO_FA_MAIL_CODE_EXPIRED");
					break;
				default:
					((SettingsSecurityTwoFaInputViewModel) viewModel).sendEvent("TWO_FA_MAIL_CODE_EXPIRED");
			}
		}
}
