package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object ViewModelScopes {

  private const val JOB_KEY = "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY"

  private val lock = Any()

  /**
   * One scope is kept per modelBase under JOB_KEY; the lock makes the lookup and store atomic, so
   * concurrent callers get the same scope.
   */
  @JvmStatic
  fun getViewModelScope(modelBase: ModelBase): CancellableScope =
    synchronized(lock) {
      val existingScope = modelBase.getTag<CancellableScope>(JOB_KEY)
      if (existingScope != null) {
        return existingScope
      }

      // Falls back to an empty context where no main dispatcher is available.
      val dispatcherContext: CoroutineContext = try {
        Dispatchers.Main.immediate
      } catch (e: NotImplementedError) {
        EmptyCoroutineContext
      } catch (e: IllegalStateException) {
        EmptyCoroutineContext
      }
      // SupervisorJob keeps one failing child from cancelling the others.
      val newScope = CancellableScope(dispatcherContext + SupervisorJob())
      modelBase.setTag(JOB_KEY, newScope)
      return newScope
    }
}
