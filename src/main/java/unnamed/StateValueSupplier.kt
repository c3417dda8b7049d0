/*
 * A no-argument function whose action depends on kind. It reads state.value and returns it as an
 * anchor, list or boolean, invokes it, or wraps it in AsyncStore or ListScope. Otherwise it writes
 * true, false, Unit or a fresh EditableState into the state and returns Unit.
 */
package unnamed

class StateValueSupplier : () -> Any? {
  private val state: BooleanState
  private val kind: Int

  constructor(state: BooleanState, kind: Int) {
    this.state = state
    this.kind = kind
  }

  override fun invoke(): Any? =
    when (this.kind) {
      // Kinds 0, 1 and 17 behave the same way. A non-null anchor is returned. Null is reported
      // through ErrorLogger2.illegalState, and null is the result if that call returns.
      0 -> {
        val value = this.state.value as AnchorNode2?
        if (value != null) {
          value
        } else {
          ErrorLogger2.illegalState("Required value was null.")
          CoroutineSupport.nothingReturned()
          null
        }
      }

      1 -> {
        val value = this.state.value as AnchorNode2?
        if (value != null) {
          value
        } else {
          ErrorLogger2.illegalState("Required value was null.")
          CoroutineSupport.nothingReturned()
          null
        }
      }

      // The list may be null, and it is not checked.
      2 -> this.state.value as List<*>?
      3 -> (this.state.value as java.lang.Boolean).booleanValue()
      // Each write-only branch returns Unit as the function result.
      4 -> {
        this.state.value = false
      }

      5 -> {
        this.state.value = true
      }

      6 -> {
        this.state.value = false
      }

      7 -> {
        this.state.value = false
      }

      8 -> {
        this.state.value = true
      }

      9 -> {
        this.state.value = Unit
      }

      10 -> {
        // The cast checks the stored type and throws if it does not match. Its result is not used.
        this.state.value as EditableState
        // The mode strings are fixed, so this branch always stores a fresh state.
        if (if ("PrimaryNotEditable" != "PrimaryNotEditable" && "PrimaryNotEditable" != "PrimaryEditable") "PrimaryNotEditable" == "SecondaryEditable" else true) {
          this.state.value = EditableState()
        }
        Unit
      }

      11 -> AsyncStore(this.state.value as Function1<Any?, Any?>)

      // Returns whatever the stored function returns.
      12 -> (this.state.value as () -> Any?).invoke()

      13 -> ListScope(this.state.value as Function1<Any?, Any?>)

      14 -> {
        this.state.value = true
      }

      15 -> {
        this.state.value = true
      }

      16 -> {
        this.state.value = false
      }

      17 -> {
        val value = this.state.value as AnchorNode2?
        if (value != null) {
          value
        } else {
          ErrorLogger2.illegalState("Required value was null.")
          CoroutineSupport.nothingReturned()
          null
        }
      }

      18 -> {
        this.state.value = false
      }

      19 -> {
        this.state.value = false
      }

      20 -> {
        this.state.value = false
      }

      else -> this.state.value as AnchorNode2?
    }
}
