/*
 * Each instance carries an int priority. One shared Identifier2 wrapping a new plain Object is
 * created at class load.
 */
package unnamed;

public final class SharedSingleton {
    public static final Identifier2 SHARED;
    public final int priority;

    static {
        SHARED = new Identifier2(new Object());
    }

    public SharedSingleton(final int priority) {
        this.priority = priority;
    }
}
