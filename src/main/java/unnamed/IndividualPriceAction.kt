package unnamed

import com.valvodor.loyalfanscreator.settingsmessagesprices.ui.MessagesPricesViewModel
import com.valvodor.loyalfanscreator.usersettingslib.model.body.DeleteIndividualPriceBody

/**
 * A fan's own message price on the prices screen: kind 9 deletes it, then the fan leaves the list.
 */
class IndividualPriceAction(val kind: Int, val viewModel: MessagesPricesViewModel, val model: IndividualPriceModel) :
    () -> Unit {
    override fun invoke() {
        val userId = model.user.uid
        viewModel.subscribeWithCallbacks(
            viewModel.pricesRepository.api.service.deleteIndividualPrice(DeleteIndividualPriceBody(1, userId)),
            {
                viewModel.updateState { state -> state.apply { fanList = fanList.filter { it.userId != userId } } }
            }
        )
    }
}
