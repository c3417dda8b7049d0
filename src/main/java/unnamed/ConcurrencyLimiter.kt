/*
 * Caps how many pipeline requests run at once, since every lock state it creates draws on the same
 * semaphore.
 */
package unnamed

import kotlinx.coroutines.sync.Semaphore

/**
 * Creates [SemaphoreLockState]s that all share one [Semaphore] with [parallelism] permits.
 */
class ConcurrencyLimiter(parallelism: Int, private val handlerFactory: HandlerFactory) : LockStateFactory {

  private val lockState = Semaphore(parallelism)

  override fun create(pipelineContext: PipelineContext, requests: ImageRequestOptions): LockState {
    return SemaphoreLockState(
      pipelineContext.owner,
      requests,
      lockState,
      handlerFactory
    )
  }

  /**
   * Any two limiters compare equal, whatever their parallelism or handler factory.
   */
  override fun equals(other: Any?): Boolean {
    return other is ConcurrencyLimiter
  }

  override fun hashCode(): Int {
    return javaClass.hashCode()
  }
}
