package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * A view model's observable state: screens observe it, the view model sets its value.
 * Built as ObservableValue(0) it starts without a value (the int picks that case, the only one
 * the callers use); built with a value it starts with that value.
 */
open class ObservableValue<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)
    constructor(@Suppress("UNUSED_PARAMETER") kind: Int) : super()
}
