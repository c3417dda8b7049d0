/*
 * Pairs a success flag with an optional error. At class load, shared ENABLED and DISABLED
 * instances without an error are created, unless ResultUtils.generateCauses is set, in which case
 * both fields are left null.
 */
package unnamed;

public final class Outcome
{
    public static Outcome DISABLED;
    public static Outcome ENABLED;
    public final Throwable error;
    public final boolean success;

    static {
        // The flag is read once, when the class loads, so a later change does not affect the
        // shared instances.
        if (ResultUtils.generateCauses) {
            Outcome.DISABLED = null;
            Outcome.ENABLED = null;
        }
        else {
            Outcome.DISABLED = new Outcome(null, false);
            Outcome.ENABLED = new Outcome(null, true);
        }
    }

    public Outcome(final Throwable error, final boolean success) {
        this.success = success;
        this.error = error;
    }
}
