/*
 * Takes the prices screen's three first results as a Triple of untyped values and casts each slot.
 * It then writes them into the view model's state in a single updateState call, so loading ends in
 * the same update that fills the prices, the rules and the fans.
 */
package unnamed

import com.valvodor.loyalfanscreator.settingsmessagesprices.ui.MessagesPricesViewModel

/**
 * Puts the prices screen's three first answers into its state: the default prices (a price of 0 is
 * a free kind), the price rules and the first page of fans with their own prices.
 */
class MessagesPricesResultHandler(val viewModel: MessagesPricesViewModel) :
    (Triple<Any, Any, Any>) -> Unit {

    override fun invoke(results: Triple<Any, Any, Any>) {
        // The slot order is fixed: prices, then rules, then individual prices; a value in the
        // wrong slot throws ClassCastException.
        val prices = results.first as MessagesPricesModel
        val rules = results.second as MessagesPricesRulesResult
        val individual = results.third as IndividualPricesResult
        viewModel.updateState { state ->
            state.apply {
                isLoading = false
                textMessagePrice = priceText(prices.textMessagePrice)
                imageMessagePrice = priceText(prices.imageMessagePrice)
                videoMessagePrice = priceText(prices.videoMessagePrice)
                audioMessagePrice = priceText(prices.audioMessagePrice)
                gifMessagePrice = priceText(prices.gifMessagePrice)
                // Free is an exact match with 0.0, so a price of 0.001 is neither free nor blank.
                isTextMessageFree = prices.textMessagePrice == 0.0
                isImageMessageFree = prices.imageMessagePrice == 0.0
                isVideoMessageFree = prices.videoMessagePrice == 0.0
                isAudioMessageFree = prices.audioMessagePrice == 0.0
                isGifMessageFree = prices.gifMessagePrice == 0.0
                // this.rules names the state's field, which the local rules hides; null entries
                // are dropped before mapping.
                this.rules = rules.priceRules.filterNotNull().map(viewModel::toRuleItem)
                canAddRule = rules.canAddGroup
                fanList = individual.individualPrices.filterNotNull().map(viewModel::toSubscriberItem)
                fansPage = individual.nextPage
            }
        }
    }

    /**
     * 0.0 gives an empty field and 5.0 gives "5.0".
     */
    private fun priceText(price: Double) = if (price == 0.0) "" else price.toString()
}
