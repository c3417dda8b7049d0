package unnamed;

/**
 * Holds one shared SyncCodecAdapter, created when this class loads.
 */
public abstract class DefaultsHolder4 {
   public static final SyncCodecAdapter DEFAULT_HOLDER = new SyncCodecAdapter(17);

   static {
      // reading the field makes sure SharedSingleton is initialized
      SharedSingleton instance = SharedSingleton.INSTANCE;
   }
}
