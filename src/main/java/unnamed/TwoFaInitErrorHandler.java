package unnamed;

import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.securitysettings.viewmodel.SettingsSecurityTwoFaInitViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Error callback of the two-factor set-up requests: type 1 is the SMS request, any other type the
 * authenticator-app set-up. Either way loading stops and the form's error shows.
 */
public final class TwoFaInitErrorHandler implements Function1 {
   public final SettingsSecurityTwoFaInitViewModel viewModel;
   public final int type;

   public TwoFaInitErrorHandler(SettingsSecurityTwoFaInitViewModel viewModel, int type) {
      this.viewModel = viewModel;
      this.type = type;
   }

   @Override
   public final Object invoke(Object o) {
      Throwable error = (Throwable) o;
      viewModel.setLoading(false);
      viewModel.setErrorVisible(true);
      AppLogger.instance.error((type == 1 ? "Failed to request the sms code: " : "Failed to init mfa: ") + error);
      return Unit.INSTANCE;
   }
}
