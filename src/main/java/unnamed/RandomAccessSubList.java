/*
 * Subclass of q1 that adds only the RandomAccess marker and passes all four constructor arguments
 * to q1 unchanged.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessSubList extends q1 implements RandomAccess {
    public RandomAccessSubList(y56 y56Var, Object obj, List list, q1 q1Var) {
        super(y56Var, obj, list, q1Var);
    }
}
