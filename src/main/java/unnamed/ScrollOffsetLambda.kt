/*
 * Measures measurable once with constraints.a, then calls am5.e0 on scope with two ints and a
 * MapAccessor wrapping the placeable. The ints are placeable.e and placeable.s, except when
 * scope.a0() is true and shouldScroll rejects stateHolder.d's current value, which gives 0 and 0.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ScrollOffsetLambda(val shouldScroll: (Any?) -> Boolean, val stateHolder: js9) : Lambda<Any?>(3), Function3<am5, rl5, bk1, Any?> {
    override fun invoke(scope: am5, measurable: rl5, constraints: bk1): Any? {
        val offsetX: Long
        val offsetY: Long
        val placeable = measurable.r(constraints.a)
        if (scope.a0()) {
            // while looking ahead the size collapses to zero unless the predicate holds
            if (!shouldScroll(stateHolder.d.getValue())) {
                offsetX = 0
                offsetY = 0
            } else {
                offsetX = placeable.e.toLong()
                offsetY = placeable.s.toLong()
            }
        } else {
            offsetX = placeable.e.toLong()
            offsetY = placeable.s.toLong()
        }
        return am5.e0(scope, offsetX.toInt(), offsetY.toInt(), MapAccessor(placeable, 1))
    }
}
