/*
 * Writes into the shared BooleanState, with kind choosing the input. Kind 0 stores a copy of the
 * Configuration it gets. Any other kind stores the Long from Coordinates.positionOf(0L), wrapped
 * in DurationValue.
 */
package unnamed

import android.content.res.Configuration
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ConfigurationStateLambda(@JvmField val stateHolder: BooleanState, @JvmField val kind: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val configuration = value as Configuration
                // The stored value is a separate Configuration object, so later changes to the
                // instance passed in do not reach it.
                val configurationCopy = Configuration(configuration)
                val compositionLocal = AndroidCompositionLocals_androidKt.a
                stateHolder.value = configurationCopy
            }
            else -> {
                val coordinates = value as Coordinates
                val position = coordinates.positionOf(0L)
                stateHolder.value = DurationValue(position)
            }
        }
    }
}
