package unnamed;

import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity;

public final class MainMenuHolder {
   public final MainMenuActivity activity;

   public MainMenuHolder(MainMenuActivity activity) {
      this.activity = activity;
   }
}
