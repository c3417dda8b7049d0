/*
 * Base for operations that declare fixed counts of int and object arguments at construction.
 * Subclasses implement execute; describe returns null unless overridden, and toString gives the
 * runtime class's simple name.
 */
package unnamed;

public abstract class ArgCountedOperation {
    public final int intArgCount;
    public final int objectArgCount;

    public ArgCountedOperation(int i, int i2) {
        this.intArgCount = i;
        this.objectArgCount = i2;
    }

    public abstract void execute(ArgStack argStack, Scope scope, Frame frame, MediaDao mediaDao, ResultHolder result);

    public OperationInfo describe(ArgStack argStack) {
        return null;
    }

    @Override
    public final String toString() {
        String strD = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();
        return strD == null ? "" : strD;
    }

    /* Bit 0 of the mask defaults the int count to 0, bit 1 the object count. */
    public ArgCountedOperation(int i, int i2, int i3) {
        // For example, arguments (0, 2) with mask 1 give an int count of 0 and an object count of
        // 2, while mask 3 would zero both counts.
        this((i3 & 1) != 0 ? 0 : i, (i3 & 2) != 0 ? 0 : i2);
    }
}
