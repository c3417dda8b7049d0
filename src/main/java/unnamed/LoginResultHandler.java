/*
 * One callback class serves two login-screen observers, chosen by the type passed in. Type 0
 * receives a Boolean and, when it is true, opens MainMenuActivity in a fresh task. Any other type
 * receives a ResultWrapper holding a DisplayableAppUpdate and shows an update dialog for it.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.ui.activity.login.LoginActivity;
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoginResultHandler implements Function1 {
   public final int type;
   public final LoginActivity activity;

   public LoginResultHandler(LoginActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object result) {
      int type = this.type;
      int state;
      Intent intent;
      LoginActivity activity;
      switch (type) {
         case 0:
            Boolean loggedIn = (Boolean)result;
            activity = this.activity;
            state = LoginActivity.DEFAULT_STATE;
            // A false result leaves the user on the login screen.
            if (loggedIn) {
               Bundle extras = new Bundle();
               intent = new Intent(activity, MainMenuActivity.class);
               // CLEAR_TASK together with NEW_TASK empties the existing task, so back navigation
               // cannot return to this login activity.
               intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
               intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
               intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               intent.putExtras(extras);
               activity.startActivity(intent);
            }
            break;
         default:
            ResultWrapper wrapper = (ResultWrapper)result;
            activity = this.activity;
            state = LoginActivity.DEFAULT_STATE;
            // Nothing is shown when the wrapper is null or when getContentIfNotHandled returns
            // null.
            if (wrapper != null) {
               DisplayableAppUpdate update = (DisplayableAppUpdate)wrapper.getContentIfNotHandled();
               if (update != null) {
                  boolean forced = update.getForced();
                  String downloadUrl = update.getDownloadUrl();
                  if (forced) {
                     String title = activity.getString(R.string.update_available_title);
                     // These getClass calls act as null checks: a null string stops here with
                     // NullPointerException.
                     title.getClass();
                     String description = activity.getString(R.string.update_available_description_force);
                     description.getClass();
                     // A forced update uses the force description and UpdateDialogAction mode 0
                     // with 240. The optional branch passes mode 1 with 480. Both carry the same
                     // download URL.
                     FragmentNavigation.createUpdateDialog(activity, title, description, new UpdateDialogAction(activity, downloadUrl, 0), 240).show();
                  } else {
                     String title = activity.getString(R.string.update_available_title);
                     title.getClass();
                     String description = activity.getString(R.string.update_available_description);
                     description.getClass();
                     FragmentNavigation.createUpdateDialog(activity, title, description, new UpdateDialogAction(activity, downloadUrl, 1), 480).show();
                  }
               }
            }
      }

      return Unit.INSTANCE;
   }
}
