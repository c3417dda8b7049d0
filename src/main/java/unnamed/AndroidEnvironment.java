package unnamed;

public abstract class AndroidEnvironment {
  public static final Class<?> memoryClass;

  static {
    Class<?> clazz = null;
    try {
      clazz = Class.forName("libcore.io.Memory");
    } catch (Throwable ignored) {
    }
    memoryClass = clazz;
  }

  /**
   * A flag indicating if Robolectric is present on the class path.
   */
  public static final boolean isRobolectric;

  static {
    Class<?> clazz = null;
    try {
      clazz = Class.forName("org.robolectric.Robolectric");
    } catch (Throwable ignored) {
    }
    isRobolectric = clazz != null;
  }

  /**
   * Returns {@code true} when the class referenced by {@code "libcore.io.Memory"} is
   * present and Robolectric is not.
   */
  public static boolean isRealAndroid() {
    return memoryClass != null && !isRobolectric;
  }
}
