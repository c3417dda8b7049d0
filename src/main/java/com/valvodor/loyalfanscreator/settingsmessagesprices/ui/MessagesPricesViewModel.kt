/*
 * Drives the message prices settings screen: reload fetches the default message prices, the
 * pricing rules info and the first page of fans with their own prices in parallel, and hands all
 * three together to MessagesPricesResultHandler, while collecting the rule store's subject so
 * saved rules show up. savePrices posts new default prices and writes the backend's answer into
 * the view state, with an empty field and a free flag standing for a price of 0.
 * fetchIndividualPrices pages the fan list 30 at a time, guarded by isLoadingNextFans.
 * toSubscriberItem and toRuleItem turn backend models into list rows with colors, icons, texts and
 * formatted prices.
 */
package com.valvodor.loyalfanscreator.settingsmessagesprices.ui

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.usersettingslib.model.body.GetIndividualPricesBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.UpdateMessagesPricesBody
import io.reactivex.rxjava3.core.Single
import java.util.UUID
import unnamed.AppLogger
import unnamed.AppNavigator
import unnamed.AudioStoreRepository2
import unnamed.CallbackObserver
import unnamed.CommentsState
import unnamed.ContextHolder3
import unnamed.FanRepository
import unnamed.IndividualPriceAction
import unnamed.IndividualPriceItem
import unnamed.IndividualPriceModel
import unnamed.IndividualPricesResult
import unnamed.MessagePriceAction
import unnamed.MessagePriceRuleModel
import unnamed.MessagesPricesModel
import unnamed.MessagesPricesResultHandler
import unnamed.ObservableValue
import unnamed.PriceRuleData
import unnamed.PriceRuleRepository
import unnamed.ResponseMapper4
import unnamed.ResponseMapper6
import unnamed.RuleMapper
import unnamed.RulesStateConsumer

class MessagesPricesViewModel(
    val appComponent: AppNavigator,
    val userApi: AudioStoreRepository2,
    val contentApi: AudioStoreRepository2,
    val accountRepository: FanRepository,
    val ruleMapper: RuleMapper,
    val resourceFormatter: ContextHolder3,
    val pricesRepository: FanRepository,
    val subscriptionStore: PriceRuleRepository,
    val ruleRepository: FanRepository,
    val ruleApi: AudioStoreRepository2,
    val groupRepository: FanRepository
) : BaseViewModel<CommentsState>() {

    /**
     * Disposed on each onResume if it holds an observer; the reference is kept after disposing.
     */
    var disposable: CallbackObserver? = null
    /**
     * True only while a next-page request from fetchIndividualPrices is running, so further scroll
     * calls return early instead of asking for the same page twice.
     */
    private var isLoadingNextFans = false
    /**
     * Starts at 0; rulesStateView is the same object under a second name, so both always read the
     * same value.
     */
    val rulesState = ObservableValue<Any>(0)
    val rulesStateView: ObservableValue<Any> = rulesState

    override fun reload() {
        super.reload()
        // super.reload disposes a next-page request still in flight, so its flag is cleared here.
        isLoadingNextFans = false
        val messagePrices = userApi.api.service
            .getMessagePrices()
            .map(ResponseMapper4.messagesPricesMapper)
        val priceRules = accountRepository.api.service
            .getMessagePricingRulesInfo()
            .map(ResponseMapper6.LOGGER_OR_PRICE_RULES_9)
        // This is always null, so the first page from reload is asked for without a name filter.
        val search = "".ifEmpty { null }
        // Asks for page 1 with 30 fans per page, the same page size that fetchIndividualPrices
        // relies on when it decides whether a next page exists.
        val individualPrices = pricesRepository.api.service
            .getIndividualPrices(GetIndividualPricesBody(30, 1, search))
            .map(ResponseMapper6.INDIVIDUAL_PRICES_MAPPER)
        val resultHandler = MessagesPricesResultHandler(this)
        // Combines the three responses into a single result for the view state
        subscribeWithCallbacks(
            Single.zip(messagePrices, priceRules, individualPrices) { prices: Any, rules: Any, individual: Any -> Triple(prices, rules, individual) },
            resultHandler
        )
        // A rule saved on the add-rule screen reloads the rules.
        collectFlowWithCallbacks(
            subscriptionStore.subject,
            RulesStateConsumer(this, 0),
            { AppLogger.logError(it) }
        )
    }

    /**
     * Loading starts as true because reload starts its requests as soon as the screen loads, and
     * both page counters start at 1.
     */
    override fun createInitialState(): CommentsState =
        CommentsState().apply {
            isLoading = true
            title = ""
            textMessagePrice = ""
            imageMessagePrice = ""
            videoMessagePrice = ""
            audioMessagePrice = ""
            isSaveButtonEnabled = false
            isTextMessageFree = false
            isImageMessageFree = false
            isVideoMessageFree = false
            isAudioMessageFree = false
            isGifMessageFree = false
            showRules = true
            rules = emptyList()
            fanList = emptyList()
            fansPage = 1
            groups = emptyList()
            searchQuery = ""
            groupsPage = 1
            selectedGroups = emptyList()
            selectedGroupName = ""
        }

    /**
     * Runs on each resume of the screen and cancels whatever the disposable field holds.
     */
    override fun onResume() {
        disposable?.dispose()
    }

    /**
     * The save button of the prices screen: the five default prices (0 for a free kind) go to the
     * backend, and its answer is shown.
     */
    fun savePrices(text: Double, image: Double, video: Double, audio: Double, gif: Double) {
        // Loading is set before the request, and both the success and the error callbacks clear
        // it.
        updateState { state -> state.apply { isLoading = true } }
        subscribeWithCallbacks(
            userApi.api.service.saveMessagePrices(UpdateMessagesPricesBody(audio, gif, image, text, video))
                .map(ResponseMapper4.messagesPricesMapper),
            { result ->
                val prices = result as MessagesPricesModel
                updateState { state ->
                    state.apply {
                        isLoading = false
                        // Each kind is shown from the backend's answer, not from what was typed: a
                        // saved 0.0 becomes an empty field with its free flag true, while 2.5
                        // becomes "2.5" with free false.
                        textMessagePrice = if (prices.textMessagePrice == 0.0) "" else prices.textMessagePrice.toString()
                        imageMessagePrice = if (prices.imageMessagePrice == 0.0) "" else prices.imageMessagePrice.toString()
                        videoMessagePrice = if (prices.videoMessagePrice == 0.0) "" else prices.videoMessagePrice.toString()
                        audioMessagePrice = if (prices.audioMessagePrice == 0.0) "" else prices.audioMessagePrice.toString()
                        gifMessagePrice = if (prices.gifMessagePrice == 0.0) "" else prices.gifMessagePrice.toString()
                        isTextMessageFree = prices.textMessagePrice == 0.0
                        isImageMessageFree = prices.imageMessagePrice == 0.0
                        isVideoMessageFree = prices.videoMessagePrice == 0.0
                        isAudioMessageFree = prices.audioMessagePrice == 0.0
                        isGifMessageFree = prices.gifMessagePrice == 0.0
                    }
                }
            },
            {
                AppLogger.logError(it)
                // On failure only the loading flag changes, so the fields keep what the user
                // typed.
                updateState { state -> state.apply { isLoading = false } }
            }
        )
    }

    /**
     * The search fields of the prices screen ask for the first page of the fans with own prices whose
     * names match; the fans list's scroll (firstPage false) adds the next page.
     */
    fun fetchIndividualPrices(firstPage: Boolean = true, search: String = viewState.searchQuery) {
        // A next page is fansPage; the last page's answer leaves fansPage as it was, so a next page is
        // asked for only while each page before it came in whole (30 fans).
        val page = if (firstPage) 1 else viewState.fansPage
        // Example: after two full pages fansPage is 3 and fanList holds 60, so page 3 is asked
        // for; if it brings 12 fans the list holds 72, which never equals (fansPage - 1) * 30 for
        // 3 or 4, so scrolling stops asking.
        if (!firstPage && (isLoadingNextFans || viewState.fanList.size != (page - 1) * 30)) return
        if (!firstPage) isLoadingNextFans = true
        // The query is stored before the request so that later next-page calls, whose search
        // defaults to viewState.searchQuery, keep the same filter.
        updateState { state -> state.apply { searchQuery = search } }
        subscribeWithCallbacks(
            pricesRepository.api.service
                .getIndividualPrices(GetIndividualPricesBody(30, page, search.ifEmpty { null }))
                .map(ResponseMapper6.INDIVIDUAL_PRICES_MAPPER),
            { result ->
                if (!firstPage) isLoadingNextFans = false
                val individual = result as IndividualPricesResult
                // Null entries in the answer are dropped before mapping.
                val fans = individual.individualPrices.filterNotNull().map(::toSubscriberItem)
                updateState { state ->
                    state.apply {
                        // A first page replaces the list, for example after a new search, while a
                        // next page is appended.
                        fanList = if (firstPage) fans else fanList + fans
                        fansPage = individual.nextPage
                    }
                }
            },
            {
                // On failure the flag is cleared and fansPage stays unchanged, so the next scroll
                // asks for the same page again.
                if (!firstPage) isLoadingNextFans = false
                AppLogger.logError(it)
            }
        )
    }

    fun toSubscriberItem(model: IndividualPriceModel): IndividualPriceItem {
        val fanType = model.fanType
        val user = model.user
        // Only the three subscriber states get their own color and text; "FOLLOWER" and any
        // unknown type share the primary color and the follower text.
        val statusColor = when (fanType) {
            "EXPIRED_SUBSCRIBER" -> R.color.status_expired_bg_color
            "SUBSCRIBER" -> R.color.status_subscriber_bg_color
            "CANCELED_SUBSCRIBER" -> R.color.app_generic_icon_tint_color
            else -> R.color.app_primary_color
        }
        // Only "FOLLOWER" gets the loyal icon; every other type, including an unknown one, gets
        // the membership icon.
        val statusIcon = if (fanType == "FOLLOWER") {
            R.drawable.ic_loyal
        } else {
            R.drawable.ic_membership
        }
        val statusTextRes = when (fanType) {
            "EXPIRED_SUBSCRIBER" -> R.string.expired_text
            "SUBSCRIBER" -> R.string.subscriber_text
            "CANCELED_SUBSCRIBER" -> R.string.canceled_text
            else -> R.string.follower_text
        }
        val statusText = resourceFormatter.context.getString(statusTextRes)
        val textPrice = resourceFormatter.formatPrice(model.messageTextPrice)
        val imagePrice = resourceFormatter.formatPrice(model.messageImagePrice)
        val videoPrice = resourceFormatter.formatPrice(model.messageVideoPrice)
        val audioPrice = resourceFormatter.formatPrice(model.messageAudioPrice)
        val gifPrice = resourceFormatter.formatPrice(model.messageGifPrice)
        // The id is random on each call, so the same fan gets a different item id each time the
        // list is fetched; the fan's uid is passed separately.
        val itemId = UUID.randomUUID().toString()
        val photoUrl = user.profilePhoto?.images?.small
        val name = user.name
        val clickAction = IndividualPriceAction(9, this, model)
        return IndividualPriceItem(
            itemId,
            photoUrl,
            name,
            statusColor,
            statusIcon,
            statusText,
            textPrice,
            imagePrice,
            videoPrice,
            audioPrice,
            gifPrice,
            fanType,
            user.uid,
            clickAction
        )
    }

    /**
     * Builds one rule row. "SUBSCRIBER" and "GROUP" each have their own icon, color and
     * background, and any other rule type falls back to the follower style.
     */
    fun toRuleItem(rule: MessagePriceRuleModel): PriceRuleData {
        val id = rule.id
        val ruleType = rule.ruleType
        val icon = when (ruleType) {
            "SUBSCRIBER" -> R.drawable.ic_membership
            "GROUP" -> R.drawable.ic_subscribers_solid
            else -> R.drawable.ic_loyal
        }
        val color = when (ruleType) {
            "SUBSCRIBER" -> R.color.rule_subscriber_color
            "GROUP" -> R.color.rule_group_green_color
            else -> R.color.app_primary_color
        }
        val background = when (ruleType) {
            "SUBSCRIBER" -> R.drawable.rule_subscriber_bg
            "GROUP" -> R.drawable.rule_group_bg
            else -> R.drawable.rule_follower_bg
        }
        val textPrice = resourceFormatter.formatPrice(rule.messageTextPrice)
        val imagePrice = resourceFormatter.formatPrice(rule.messageImagePrice)
        val videoPrice = resourceFormatter.formatPrice(rule.messageVideoPrice)
        val audioPrice = resourceFormatter.formatPrice(rule.messageAudioPrice)
        val gifPrice = resourceFormatter.formatPrice(rule.messageGifPrice)
        val ruleName = rule.ruleName
        // The edit and delete actions wrap the same rule and differ only in their final argument.
        val editAction = MessagePriceAction(
            this,
            rule,
            0
        )
        val deleteAction = MessagePriceAction(
            this,
            rule,
            1
        )
        return PriceRuleData(
            id,
            icon,
            color,
            background,
            ruleName,
            textPrice,
            imagePrice,
            videoPrice,
            audioPrice,
            gifPrice,
            ruleType,
            editAction,
            deleteAction,
            rule.priority
        )
    }

}
