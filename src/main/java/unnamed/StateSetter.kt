/*
 * Writes a value into a shared StateHolder, with arity choosing how the argument is cast or
 * transformed before it is stored. Most branches return Unit, but branch 9 returns a DisposeTask
 * over the same state and branch 11 returns the Float result of a function held in the state. An
 * argument of the wrong type for the chosen branch makes its cast throw.
 */
package unnamed

import android.webkit.WebView
import com.valvodor.loyalfanscreator.videostorelib.model.VideoStoreFilters

class StateSetter(@JvmField val state: StateHolder<Any?>, @JvmField val arity: Int) : Function1<Any?, Any?> {

    override fun invoke(p1:Any?):Any? {

        when (arity) {

            0, 1, 20, 10 -> {

                state.value = p1 as NodeCoordinates

            }

            2 -> {

                val handles = p1 as SelectionHandles

                // Stores the end handle when the handles have crossed, otherwise the start handle.
                state.value = if (handles.startHandlesCrossed) handles.end else handles.start

            }

            3 -> {

                val list = p1 as List<*>

                if (state != null) {

                    state.value = list

                }

            }

            4, 21 -> {

                state.value = p1 as String

            }

            5 -> {

                state.value = p1 as AxisRange

            }

            6 -> {

                state.value = (p1 as AxisRange).content()

            }

            7, 13, 14 -> {

                state.value = p1 as ComparableState

            }

            8 -> {

                state.value = p1 as WebView

            }

            9 -> {

                return DisposeTask(this.state, 14)

            }

            11 -> {

              // The held function may return any Number, so a result of 3 becomes 3.0f.
              return  (this.state.value as (Float) -> Number).invoke(p1 as Float).toFloat()

            }

            12 -> {

                state.value =(p1 as ActiveState).isFocused

            }

            15, 16, 17 -> {

                state.value = p1 as Boolean

            }

            18 -> {

                // Removes only space characters, so "12 34" becomes "1234" while tabs remain.
                this.state.value = (p1 as String).replace(" ", "")

            }

            19 -> {

                (state.value as (Any?) -> Any?).invoke(p1)

            }

            else -> {

                // Every arity not listed above, such as 22, lands here and needs a Boolean
                // argument and VideoStoreFilters in the state.
                val booleanValue = p1 as Boolean
                val filters = this.state.value as VideoStoreFilters
                // Keeps the first two filter values and replaces the third
                this.state.value = filters.copy(filters.component1(), filters.component2(), booleanValue)

            }

        }

        return Unit

    }

}
