/*
 * Builds one of two results from an argument, chosen by type: 0 wraps the MeasurementManager for
 * the stored context, and any other type configures and returns the shared ComponentRegistry.
 */
package unnamed

import android.adservices.measurement.MeasurementManager
import android.content.Context
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class MeasurementManagerLambda(private val context: Context, private val type: Int) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(arg: Any?): Any {
        when (type) {
            0 -> {
                arg as Context
                return MeasurementManagerWrapper(MeasurementManager.get(context)!!)
            }
            else -> {
                // Each call overwrites config and context on the single shared instance, so the
                // last call's values win.
                val config = arg as ComponentConfig
                val registry = ComponentRegistry.instance
                registry.config = config
                registry.context = ContextUtils.resolve(context)
                return registry
            }
        }
    }
}
