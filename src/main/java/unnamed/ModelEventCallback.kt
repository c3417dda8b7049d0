package unnamed

import com.valvodor.loyalfanscreator.messagesautomations.ui.MessageAutomationsViewModel
import com.valvodor.loyalfanscreator.messagesautomationslib.model.MessageAutomationResponse

/**
 * What a view model does with the answer to a reload a socket event started. Kind 24: an
 * automation whose status changed was fetched again; it goes out on the view model's status channel.
 */
class ModelEventCallback(private val kind: Int, private val model: Any, private val event: Any) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            else -> (model as MessageAutomationsViewModel).mutableStatus.setValue((result as MessageAutomationResponse).automation)
        }
    }
}
