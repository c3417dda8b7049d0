package unnamed

/** Checks on an [ObservableValue]'s state. */
object ObservableValueChecks {
    /** True while no value has been set (or the value was set back to null). */
    @JvmStatic
    fun isEmpty(value: ObservableValue<*>): Boolean = value.value == null
}
