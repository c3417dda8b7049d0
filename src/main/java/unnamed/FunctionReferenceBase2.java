/*
 * Reflection base whose five-argument constructor forwards receiver, ownerClass, name,
 * typeParameters and intInv to BaseReflection.
 */
package unnamed;

public abstract class FunctionReferenceBase2 extends BaseReflection {
    public FunctionReferenceBase2() {
    }

    /**
     * arity is not passed on; like the no-argument form, this calls BaseReflection's no-argument
     * constructor.
     */
    public FunctionReferenceBase2(int arity) {
    }

    public FunctionReferenceBase2(Object receiver, Class ownerClass, String name, String typeParameters, int intInv) {
        super(receiver, ownerClass, name, typeParameters, intInv);
    }
}
