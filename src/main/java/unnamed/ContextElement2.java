/*
 * Single modifier element: fold applies the operation once, to itself, and any tests the predicate
 * against itself alone.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface ContextElement2 extends Modifier {
    @Override
    default Object fold(Object obj, Function2 function2) {
        return function2.invoke(obj, this);
    }

    @Override
    default boolean any(Function1 function1) {
        return (Boolean) function1.invoke(this);
    }
}
