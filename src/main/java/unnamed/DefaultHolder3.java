/*
 * Holds one LocalViewModelStore, created at class load from ComposeKey.INSTANCE and shared by
 * every reader.
 */
package unnamed;

public abstract class DefaultHolder3 {
   public static final LocalViewModelStore DEFAULT_INSTANCE;

   static {
      ComposeKey key = ComposeKey.INSTANCE;
      DEFAULT_INSTANCE = new LocalViewModelStore(key);
   }
}
