package unnamed;

public abstract class CachedKeyHolder {
   public static final ComposableContent DEFAULT_INSTANCE;

   static {
      ComposeSlot slot = ComposeSlot.INSTANCE;
      // Created once at class initialization and shared by all users.
      DEFAULT_INSTANCE = new ComposableContent(slot, false, -1131826196);
   }
}
