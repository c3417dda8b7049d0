/*
 * Checks device state through a context and the app's notification manager: whether the Google
 * Play services package is installed, and whether notifications are on with no blocked channel.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Iterator;

public final class NotificationStatusChecker {
   public final Context context;
   public final AppNotificationManager notifications;

   public NotificationStatusChecker(Context context, AppNotificationManager notifications) {
      this.context = context;
      this.notifications = notifications;
   }

   public final boolean isPlayServicesInstalled() {
      try {
         // getPackageInfo throws NameNotFoundException when the package is absent, which becomes
         // false; flags 0 asks for no extra details.
         this.context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
         return true;
      } catch (PackageManager.NameNotFoundException e) {
         return false;
      }
   }

   // True when notifications are enabled and no channel has been turned off
   public final boolean notificationsEnabled() {
      NotificationManager manager = this.notifications.notificationManager;
      Iterable channels = manager.getNotificationChannels();
      channels.getClass();
      Iterator iterator = channels.iterator();

      Object disabledChannel;
      while(true) {
         if (!iterator.hasNext()) {
            // Reaching the end without a match leaves null, so an empty channel list counts as
            // nothing blocked.
            disabledChannel = null;
            break;
         }

         disabledChannel = iterator.next();
         // IMPORTANCE_NONE is a channel the user has blocked; one such channel is enough to
         // fail.
         if (((NotificationChannel)disabledChannel).getImportance() == NotificationManager.IMPORTANCE_NONE) {
            break;
         }
      }

      // For example, two channels with one of them blocked give false even when the app-wide
      // switch is on.
      if (disabledChannel == null && manager.areNotificationsEnabled()) {
         return true;
      } else {
         return false;
      }
   }
}
