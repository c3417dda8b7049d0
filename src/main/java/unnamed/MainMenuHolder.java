/*
 * Fragment attach listener that logs, at debug level through AppLogger.instance, the simple class
 * name of every fragment attached to the manager it is registered with. It keeps the
 * MainMenuActivity it was created for.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity;

/**
 * Watches the fragments MainMenuActivity attaches while it is started, and logs each one.
 */
public final class MainMenuHolder implements FragmentOnAttachListener {
   public final MainMenuActivity activity;

   public MainMenuHolder(MainMenuActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onAttachFragment(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment) {
      AppLogger.instance.debug("main menu attached " + fragment.getClass().getSimpleName());
   }
}
