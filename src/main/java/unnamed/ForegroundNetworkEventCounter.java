/*
 * Supplies the storage key for the foreground network event count; the static instance field is a
 * slot for one shared object.
 */
package unnamed;

public final class ForegroundNetworkEventCounter extends FloatUtils {
   public static ForegroundNetworkEventCounter instance;

   @Override
   public final String key() {
      return "com.google.firebase.perf.NetworkEventCountForeground";
   }
}
