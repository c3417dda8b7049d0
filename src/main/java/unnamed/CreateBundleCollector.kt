/*
 * Turns caseIndex into one source of bundle-creation data and collects it into the view model.
 * Index 0 emits CreateBundleEmptyEvent on model.events. Indexes 1 and 2 wrap a uriReader source in
 * a ConfiguredPublisher, map it to a result and collect it as a Flow. Any other index collects the
 * settings source.
 */
package unnamed

import com.valvodor.loyalfanscreator.createimagestore.bundle.ui.viewmodel.CreateBundleViewModel
import kotlinx.coroutines.reactive.asFlow

class CreateBundleCollector(private val model: CreateBundleViewModel, private val caseIndex: Int) {
    suspend fun run() {
        // Any index above 2, including a negative one, takes the else branch and uses the settings
        // source.
        when (caseIndex) {
            0 -> model.events.emit(CreateBundleEmptyEvent)
            1 -> {
                val source = model.uriReader.firstSource
                // The collector tag (0, 1 or 2) marks which branch produced the results.
                ConfiguredPublisher(
                    PublisherAdapter.adapt(source, source),
                    FirstSourceOptions("create_bundle", false),
                    0
                ).transform(FirstSourceMapping.TO_RESULT).asFlow()
                    .collect(CreateBundleResultCollector(model, 0))
            }
            2 -> {
                val source = model.uriReader.secondSource
                ConfiguredPublisher(
                    PublisherAdapter.adapt(source, source),
                    SecondSourceOptions("create_bundle", false),
                    0
                ).transform(SecondSourceMapping.TO_RESULT).asFlow()
                    .collect(CreateBundleResultCollector(model, 1))
            }
            else -> SourcePublisher(model.settings.source, 2).asFlow()
                .collect(CreateBundleResultCollector(model, 2))
        }
    }
}
