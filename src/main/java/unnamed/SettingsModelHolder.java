/*
 * Class loading registers a TypedWrapper over a kind-5 ValueSource with the provider registry on a
 * new executor; settings is a volatile shared slot.
 */
package unnamed;

public abstract class SettingsModelHolder {
   public static volatile SettingsData settings;

   static {
      SettingsProvider provider = SettingsProvider.INSTANCE;
      TaskExecutor executor = ExecutorFactory.create();
      ValueSource source = new ValueSource(5);
      provider.registry.register(executor, new TypedWrapper(source, 5));
   }
}
