/*
 * Final subclass that hands a Kotlin Function2 to the Density2 constructor and adds no behaviour
 * of its own.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class Function2Wrapper extends Density2 {
    public Function2Wrapper(Function2 function2) {
        super(function2);
    }
}
