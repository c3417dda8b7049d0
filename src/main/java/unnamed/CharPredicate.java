/*
 * Turns a test on a single char into an object predicate by casting each incoming object to char.
 */
package unnamed;

public abstract class CharPredicate implements ObjectPredicate
{
    @Override
    public final boolean apply(final Object o) {
        return this.matches((char)o);
    }

    public abstract boolean matches(final char p0);
}
