package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Collects [CreateBundleFragment]'s view model events while its view lives: the submit's file pick
 * (PickFileEvent) opens the media cloud to choose the bundle's files; the others need nothing here.
 */
class BundleEventCollector(private val fragment: CreateBundleFragment, private val unused: Any?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.eventsFlow.collect { event ->
            if (event is PickFileEvent) fragment.viewModel.handleAction(event)
        }
    }
}
