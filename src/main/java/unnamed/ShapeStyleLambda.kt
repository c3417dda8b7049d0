/*
 * Builds a style through ShapeStyles.create from the shared shapes: dispatchIndex 0 passes true as
 * the flag and any other index passes false. p1 must be a PlaceableScope, and p2 may be any
 * Number, converted to Float.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2

class ShapeStyleLambda(@JvmField val shapes: Array<StyleStop>, @JvmField val dispatchIndex: Int) : Lambda<Any?>(2),
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (dispatchIndex) {
            0 -> ShapeStyles.create(p1 as PlaceableScope, true, shapes, (p2 as Number).toFloat())
            else -> ShapeStyles.create(p1 as PlaceableScope, false, shapes, (p2 as Number).toFloat())
        }
    }
}
