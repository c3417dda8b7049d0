/*
 * Mutable holder for one boolean, read and written directly through its public field.
 */
package unnamed;

public final class FlagHolder {
   public boolean enabled;
}
