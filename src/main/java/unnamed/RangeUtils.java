/*
 * Helpers for building an empty-random-range message and for invoking a two-argument function with
 * a subscription.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public abstract class RangeUtils {
    public static final ModeComparator DEFAULT_RANDOM = new ModeComparator(18);

    /**
     * For example, from 3 and until 3 yield "Random range is empty: [3, 3).".
     */
    public static final String emptyRangeMessage(Comparable from, Comparable until) {
        return "Random range is empty: [" + from + ", " + until + ").";
    }

    public static final void invokeWithScope(Subscription subscription, Function2 function2) {
        function2.getClass();
        // The arity check runs before invoke, which receives the subscription and the integer 1.
        LabelsComposeUtils.checkFunctionArity(2, function2);
        function2.invoke(subscription, 1);
    }
}
