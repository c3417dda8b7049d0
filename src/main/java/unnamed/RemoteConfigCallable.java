/*
 * Callable whose result depends on kind: kind 0 builds an internal.remoteConfig script function
 * with a getValue member, kind 1 wraps a kind-2 copy of itself, and any other kind returns a map
 * of platform and app details for the package.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class RemoteConfigCallable implements Callable {
   public final int kind;
   public final MeasurementService service;
   public final String packageName;

   public RemoteConfigCallable(MeasurementService service, String packageName, int kind) {
      this.kind = kind;
      this.service = service;
      this.packageName = packageName;
   }

   @Override
   public final Object call() {
      int kind = this.kind;
      String packageName = this.packageName;
      MeasurementService service = this.service;
      switch(kind) {
      case 0:
         MultiRoleHandler handler = new MultiRoleHandler(service, false, packageName, 25);
         ScriptFunction function = new ValueFunction("internal.remoteConfig", 0);
         CallableWrapper getValue = new CallableWrapper(handler);
         function.members.put("getValue", getValue);
         return function;
      case 1:
         // The map is built only when the wrapped kind-2 callable is run later.
         RemoteConfigCallable valuesCallable = new RemoteConfigCallable(service, packageName, 2);
         return new CallableWrapper(valuesCallable);
      default:
         ConfigStore store = service.configHolder.store;
         // A null store fails here, before the lookup.
         Requirements.checkNotNull(store);
         AppInfo appInfo = store.findAppInfo(packageName);
         HashMap values = new HashMap();
         values.put("platform", "android");
         values.put("package_name", packageName);
         ((MeasurementClient)service.measurementClient).eventLogger.ensureInitialized();
         values.put("gmp_version", 119002L);
         // Without app info, only platform, package_name and gmp_version are returned; a null
         // version name drops only app_version.
         if (appInfo != null) {
            String versionName = appInfo.getVersionName();
            if (versionName != null) {
               values.put("app_version", versionName);
            }

            values.put("app_version_int", appInfo.getVersionCode());
            values.put("dynamite_version", appInfo.getDynamiteVersion());
         }

         return values;
      }
   }
}
