/*
 * Sends LoadMoreAction to the callback only when the holder's value is true and neither
 * isRestricted nor isPending is set.
 */
package unnamed

class StateGatedCallbackLambda(
  private val isRestricted: Boolean,
  private val isPending: Boolean,
  private val callback: Function1<Any?, Unit>,
  private val stateFlow: ValueHolder<*> ,
) {
  suspend fun invoke() {
      if (stateFlow.value as Boolean) {
        if (!isRestricted && !isPending) {
          callback(LoadMoreAction)
        }
      }
  }
}
