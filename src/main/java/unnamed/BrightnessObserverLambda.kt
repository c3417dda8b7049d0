/*
 * Syncs an optional slider with a flow from AnimatorDurationScales while a presenter runs its
 * pending work on the caller's frame clock, in the presenter's own context.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.brightnessObserverLambda(
	jobRef: Ref.ObjectRef<SliderViewModel?>,
	presenter: FrameTaskRunner,
	viewLifecycleOwner: LifecycleOwner,
	dependencyRegistry: LaunchOnLifecycleObserver,
	viewModel: View
) {
	var job: Job? = null
	try {
		val sliderViewModel = jobRef.element
		job = if (sliderViewModel != null) {
			val state = AnimatorDurationScales.getAnimatorDurationScaleFlow(
				viewModel.context.applicationContext
			)
			// Seeds the slider so it holds a value before the collector starts.
			sliderViewModel.sliderValue.value = state.value
			launch {
				state.collect { sliderViewModel.sliderValue.value = it }
			}
		} else {
			null
		}
		val pendingWork: suspend () -> Unit = { presenter.runPendingWork() }
		val collectionFrame = requireFrameClock(currentCoroutineContext())
		withContext(presenter.context) {
			presenter.runWithFrameClock(collectionFrame, pendingWork)
		}
	} finally {
		// Runs on success, failure or cancellation, stopping the sync and detaching the lifecycle
		// observer.
		job?.cancel()
		viewLifecycleOwner.lifecycle.removeObserver(dependencyRegistry)
	}
}
