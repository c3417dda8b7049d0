/*
 * Restarts a suspend block for each flow value: emit cancels and joins the job stored in jobRef,
 * then launches the block undispatched in coroutineScope and stores the new job there.
 */
package unnamed

import androidx.compose.material3.internal.AnchoredDragFinishedSignal
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

class JobRestartCollector<T>(
  val jobRef: Ref.ObjectRef<Job?>,
  val coroutineScope: CoroutineScope,
  val suspendBlock: suspend (T) -> Unit
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    jobRef.element?.apply {
      cancel(AnchoredDragFinishedSignal())
      // Waiting for the cancelled job keeps the old block from overlapping the new one.
      join()
    }
    val wrapperBodyAction = { blockParam: T ->
      coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
        suspendBlock(
          blockParam
        )
      }
    }
    jobRef.element = wrapperBodyAction(value)
  }
}
