/*
 * Reacts to a watermark settings response by kind: kind 0 pushes a view-state update built from
 * the response, while kind 1 and any other kind both show the configuration-changed message
 * through the settings host and then post a WatermarkAction.
 */
package unnamed;

import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.privacyandsafety.WatermarkViewModel;
import com.valvodor.loyalfanscreator.usersettingslib.response.WatermarkSettingsResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WatermarkResponseHandler implements Function1 {
   public final int kind;
   public final WatermarkViewModel viewModel;

   public WatermarkResponseHandler(WatermarkViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object value) {
      int kind = this.kind;
      WatermarkViewModel viewModel = this.viewModel;
      WatermarkSettingsResponse response = (WatermarkSettingsResponse)value;
      String message;
      switch(kind) {
      case 0:
         // Each branch fails on a null response before doing anything.
         response.getClass();
         // InsetsUpdater gets 5, the response and the view model.
         viewModel.observeViewState(new InsetsUpdater(5, response, viewModel));
         break;
      case 1:
         response.getClass();
         AppNavigator navigator = viewModel.settingsHost;
         message = viewModel.watermarkMapper.context.getString(com.valvodor.loyalfanscreator.R.string.watermark_configuration_changed_text);
         message.getClass();
         AppNavigator.showMessage(navigator, message);
         // Action code 22 is the only difference from the default branch, which posts 21.
         viewModel.observeViewState(new WatermarkAction(22));
         break;
      default:
         response.getClass();
         AppNavigator host = viewModel.settingsHost;
         String text = viewModel.watermarkMapper.context.getString(com.valvodor.loyalfanscreator.R.string.watermark_configuration_changed_text);
         text.getClass();
         AppNavigator.showMessage(host, text);
         viewModel.observeViewState(new WatermarkAction(21));
      }

      // Every kind returns Unit.
      return Unit.INSTANCE;
   }
}
