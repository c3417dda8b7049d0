/*
 * Thin static wrappers around platform calls: reading SDK extension versions for fixed extension
 * ids, and listing process exit records.
 */
package unnamed;

import android.app.ActivityManager;
import android.os.ext.SdkExtensions;

import java.util.List;

public abstract class SdkExtensions2 {
  public static int getAdServicesExtensionVersion() {
    return SdkExtensions.getExtensionVersion(0xf4240);
  }

  public static int getSdkExtensionVersion30() {
    return SdkExtensions.getExtensionVersion(30);
  }

  public static List<android.app.ApplicationExitInfo> getProcessExitReasons(ActivityManager activityManager) {
      // A null package, pid 0 and limit 0 ask for every recorded exit of the calling app.
      return activityManager.getHistoricalProcessExitReasons((String) null, 0, 0);
  }

  public static int getSdkExtensionVersion31() {
    return SdkExtensions.getExtensionVersion(31);
  }
}
