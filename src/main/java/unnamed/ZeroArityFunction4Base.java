/*
 * Abstract Kotlin function reference for Function4, constructed with arity 0, a null owner, name
 * and signature, and flags 0.
 */
package unnamed;

import kotlin.jvm.functions.Function4;

public abstract class ZeroArityFunction4Base
        extends kotlin.jvm.internal.FunctionReferenceImpl implements Function4 {
    protected ZeroArityFunction4Base() {
        super(0, null, null, null, 0);
    }

    public static final int defaultFlags;

    static {
        defaultFlags = 0;
    }

}
