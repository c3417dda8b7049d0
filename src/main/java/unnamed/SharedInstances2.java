/*
 * Holds two shared instances created once on class load: a FunctionWrapper around a
 * MultiCaseFunction, and a DampedEasing.
 */
package unnamed;

public abstract class SharedInstances2 {
    public static final FunctionWrapper helper;
    public static final DampedEasing defaultCache;

    static {
        MultiCaseFunction multiCaseFunction = new MultiCaseFunction(8);
        helper = new FunctionWrapper(multiCaseFunction);
        defaultCache = new DampedEasing();
    }
}
