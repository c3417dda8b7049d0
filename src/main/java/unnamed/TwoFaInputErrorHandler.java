package unnamed;

import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.securitysettings.viewmodel.SettingsSecurityTwoFaInputViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin function run when a two-factor code submission fails. For every type it clears loading,
 * shows the error, logs the submitted code, then returns Unit. Types 0 and 1 log it as an mfa
 * code; any other type logs it as an sms code.
 */
public final class TwoFaInputErrorHandler implements Function1 {
   public final int type;
   public final SettingsSecurityTwoFaInputViewModel viewModel;
   public final String code;

   public TwoFaInputErrorHandler(SettingsSecurityTwoFaInputViewModel viewModel, String code, int type) {
      this.type = type;
      this.viewModel = viewModel;
      this.code = code;
   }

   @Override
   public final Object invoke(Object o) {
      int type = this.type;
      String code = this.code;
      SettingsSecurityTwoFaInputViewModel viewModel = this.viewModel;
      // The cast happens before the switch, so a non-Throwable argument fails the same way for
      // every type.
      Throwable error = (Throwable) o;
      switch (type) {
      case 0: {
         // getClass forces a NullPointerException on a null error before any state changes.
         error.getClass();
         viewModel.setLoading(false);
         viewModel.setErrorVisible(true);
         AppLogger.instance.error("Failed input mfa code: ".concat(code));
         return Unit.INSTANCE;
      }
      case 1: {
         error.getClass();
         viewModel.setLoading(false);
         viewModel.setErrorVisible(true);
         AppLogger.instance.error("Failed input mfa code: ".concat(code));
         return Unit.INSTANCE;
      }
      default: {
         error.getClass();
         viewModel.setLoading(false);
         viewModel.setErrorVisible(true);
         AppLogger.instance.error("Failed input sms code: ".concat(code));
         return Unit.INSTANCE;
      }
      }
   }
}
