package unnamed

import androidx.lifecycle.Observer

/**
 * A screen's observer of one of its view model's values: each value goes to [function]. [kind]
 * names the screen's observer (5 the poll voters sheet, 19 the video call).
 */
class FunctionAdapter(val kind: Int, private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
