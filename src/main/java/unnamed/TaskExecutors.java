/*
 * Holds two shared singletons, a SharedLambda built with 4 and a SharedAction built with 8.
 */
package unnamed;

public abstract class TaskExecutors {
    public static final SharedLambda DEFAULT_LAMBDA = new SharedLambda(4);
    public static final SharedAction DEFAULT_ACTION = new SharedAction(8);
}
