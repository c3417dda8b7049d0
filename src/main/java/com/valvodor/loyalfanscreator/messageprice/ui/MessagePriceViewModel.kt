/*
 * Drives a screen that shows and changes the message prices of one conversation partner.
 * loadPrices waits for the conversation with a given slug in the repository's conversation stream.
 * withConversation then turns that conversation's MessagePricing into view state. onSaveClicked
 * needs that loaded conversation. It sends either five individual prices or a switch back to
 * standard pricing. On success it rewrites the conversation's pricing locally, saves it, publishes
 * it and re-renders the screen through the same withConversation.
 */
package com.valvodor.loyalfanscreator.messageprice.ui

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.messagepricelib.model.GlobalMessagePriceOptions
import com.valvodor.loyalfanscreator.messagepricelib.model.MessagePriceOptions
import com.valvodor.loyalfanscreator.conversationmedialib.response.MessagePricing
import com.valvodor.loyalfanscreator.messagepricelib.model.ChangeMessagePricingBody
import unnamed.ConversationRepository
import unnamed.MessagePricingApi
import unnamed.parseLocalizedDouble
import unnamed.GlobalOptionsStore
import unnamed.MessagePriceViewState
import unnamed.MultiTaskWorker
import unnamed.PriceOptionsFactory
import unnamed.PriceUpdateUseCase
import unnamed.UserSession

class MessagePriceViewModel(
    val priceRepository: MultiTaskWorker,
    val analyticsTracker: ConversationRepository,
    val userSession: UserSession,
    val priceOptionsFactory: PriceOptionsFactory,
    val globalOptionsStore: GlobalOptionsStore,
    val priceUpdateUseCase: PriceUpdateUseCase
) : BaseViewModel<MessagePriceViewState>() {
  /**
   * The screen starts with no conversation, blank names and empty rows, so a save is ignored until
   * a conversation has loaded.
   */
  override fun createInitialState(): MessagePriceViewState {
    val textPriceOptions = MessagePriceOptions()
    val imagePriceOptions = MessagePriceOptions()
    val videoPriceOptions = MessagePriceOptions()
    val gifPriceOptions = MessagePriceOptions()
    val audioPriceOptions = MessagePriceOptions()
    val textGlobalPriceOptions = GlobalMessagePriceOptions()
    val imageGlobalPriceOptions = GlobalMessagePriceOptions()
    val videoGlobalPriceOptions = GlobalMessagePriceOptions()
    val gifGlobalPriceOptions = GlobalMessagePriceOptions()
    val audioGlobalPriceOptions = GlobalMessagePriceOptions()

    return MessagePriceViewState(
      conversation = null,
      userName = "",
      userSlug = "",
      userPhotoUrl = null,
      isIndividualPrice = false,
      priceType = "",
      globalPriceType = "",
      groupName = "",
      groupNameBackground = 0,
      groupNameTextColor = android.R.color.white,
      groupIcon = 0,
      textPriceOptions = textPriceOptions,
      imagePriceOptions = imagePriceOptions,
      videoPriceOptions = videoPriceOptions,
      gifPriceOptions = gifPriceOptions,
      audioPriceOptions = audioPriceOptions,
      textGlobalPriceOptions = textGlobalPriceOptions,
      imageGlobalPriceOptions = imageGlobalPriceOptions,
      videoGlobalPriceOptions = videoGlobalPriceOptions,
      gifGlobalPriceOptions = gifGlobalPriceOptions,
      audioGlobalPriceOptions = audioGlobalPriceOptions,
      confirmButtonLoading = false
    )
  }

  /** Shows the prices of the conversation with [partnerSlug] once the loaded conversations hold it. */
  fun loadPrices(partnerSlug: String) {
    // Each emitted list is narrowed to the conversations whose partner slug matches, and take(1)
    // keeps only the first match. Later updates are not rendered, and without a match the initial
    // state stays.
    val conversation = analyticsTracker.conversationUpdates
      .concatMapIterable { list -> list.filter { it.partner.slug == partnerSlug } }
      .take(1)
    subscribeWithDefaults(conversation, { setState { withConversation(it) } })
  }

  private fun MessagePriceViewState.withConversation(conversation: com.valvodor.loyalfanscreator.conversationlib.entity.Conversation): MessagePriceViewState {
    // A conversation without pricing is shown with a default MessagePricing.
    val pricing = conversation.messagePrice ?: MessagePricing()
    val individual = pricing.isIndividualPricing()
    // With individual pricing, 2.5 gives the row text "2.5", not free, while 0.0 gives empty text
    // marked free. Without individual pricing every row is empty and not free.
    fun own(price: Double) = MessagePriceOptions(if (individual && price > 0.0) price.toString() else "", individual && price <= 0.0)
    // The price shows as the Double's toString, so 3 becomes "3.0".
    fun standard(label: String, price: Double) = GlobalMessagePriceOptions(label, price.toString())
    // Fields not named here, such as the photo URL and group colours, keep their values, and
    // clearing the loading flag also ends a save.
    return copy(
      conversation = conversation,
      userName = conversation.partner.name.orEmpty(),
      userSlug = conversation.partner.slug.orEmpty(),
      isIndividualPrice = individual,
      priceType = pricing.type,
      globalPriceType = pricing.getMessageStandardType(),
      groupName = pricing.getPriceGroupName().orEmpty(),
      textPriceOptions = own(pricing.textMessagePrice),
      imagePriceOptions = own(pricing.imageMessagePrice),
      videoPriceOptions = own(pricing.videoMessagePrice),
      gifPriceOptions = own(pricing.gifMessagePrice),
      audioPriceOptions = own(pricing.audioMessagePrice),
      textGlobalPriceOptions = standard("Text", pricing.getTextMessageStandardPrice()),
      imageGlobalPriceOptions = standard("Image", pricing.getImagesMessageStandardPrice()),
      videoGlobalPriceOptions = standard("Video", pricing.getVideoMessageStandardPrice()),
      gifGlobalPriceOptions = standard("GIF", pricing.getGifMessageStandardPrice()),
      audioGlobalPriceOptions = standard("Audio", pricing.getAudioMessageStandardPrice()),
      confirmButtonLoading = false,
    )
  }

  /**
   * Sends the fan's prices: with [individualPricing] the five prices (a free row costs 0), else only
   * the switch back to the standard prices. The global texts are what the screen showed.
   */
  fun onSaveClicked(
    individualPricing: Boolean,
    textPriceFree: Boolean, textPriceMessage: String, textGlobalPriceMessage: String,
    imagePriceFree: Boolean, imagePriceMessage: String, imageGlobalPriceMessage: String,
    videoPriceFree: Boolean, videoPriceMessage: String, videoGlobalPriceMessage: String,
    gifPriceFree: Boolean, gifPriceMessage: String, gifGlobalPriceMessage: String,
    audioPriceFree: Boolean, audioPriceMessage: String, audioGlobalPriceMessage: String,
  ) {
    // Without a loaded conversation there is no partner uid to send, so the click does nothing.
    val conversation = viewState.conversation ?: return
    // A free row sends 0.0 whatever its text holds; otherwise parseLocalizedDouble reads the text.
    fun price(free: Boolean, text: String) = if (free) 0.0 else parseLocalizedDouble(text)
    val body = if (individualPricing) {
      // Pricing type 1 carries all five prices in the order text, image, video, GIF, audio.
      ChangeMessagePricingBody(conversation.partner.uid, 1,
        price(textPriceFree, textPriceMessage), price(imagePriceFree, imagePriceMessage),
        price(videoPriceFree, videoPriceMessage), price(gifPriceFree, gifPriceMessage),
        price(audioPriceFree, audioPriceMessage))
    } else {
      // Pricing type 0 leaves every price null.
      ChangeMessagePricingBody(conversation.partner.uid, 0)
    }
    // The success path, through withConversation, and the error handler both clear this flag.
    setState { copy(confirmButtonLoading = true) }
    // The worker's target is cast to MessagePricingApi, and the cast throws if the target has
    // another type.
    val api = priceRepository.target as MessagePricingApi
    subscribeWithDefaults(api.updateMessagePricing(body), { response ->
      val old = conversation.messagePrice ?: MessagePricing()
      // The local pricing is built from the sent body, not from the response, and all five body
      // prices are set in this branch.
      val pricing = if (individualPricing) {
        // An existing standardPrice is kept. Otherwise the old prices and type are stored as the
        // standard prices, which the other branch restores on a later switch back.
        old.copy(type = MessagePricing.MESSAGE_PRICE_INDIVIDUAL_TYPE,
          textMessagePrice = body.textMessagePrice ?: 0.0, imageMessagePrice = body.imagesMessagePrice ?: 0.0,
          videoMessagePrice = body.videoMessagePrice ?: 0.0, gifMessagePrice = body.gifMessagePrice ?: 0.0,
          audioMessagePrice = body.audioMessagePrice ?: 0.0,
          standardPrice = old.standardPrice ?: com.valvodor.loyalfanscreator.conversationmedialib.response.StandardPrices(
            textMessagePrice = old.textMessagePrice, imageMessagePrice = old.imageMessagePrice,
            videoMessagePrice = old.videoMessagePrice, gifMessagePrice = old.gifMessagePrice,
            audioMessagePrice = old.audioMessagePrice, type = old.type))
      } else {
        // The saved standard prices are passed by position as audio, GIF, image, text, video,
        // type, group name. Without them the old prices stay, and only the type changes, to the
        // response's type or the global type.
        old.standardPrice?.let { std ->
          MessagePricing(std.audioMessagePrice, std.gifMessagePrice, std.imageMessagePrice, std.textMessagePrice,
            std.videoMessagePrice, std.type, std.groupName)
        } ?: old.copy(type = response.dataResponse?.priceType ?: MessagePricing.MESSAGE_PRICE_GLOBAL_TYPE)
      }
      // The conversation is changed in place before saving and publishing, so the repository, the
      // event observers and withConversation all read the new pricing.
      conversation.messagePrice = pricing
      // The save's result is not observed, so its errors do not reach the screen.
      analyticsTracker.saveConversation(conversation).subscribe()
      priceUpdateUseCase.events.onNext(conversation)
      setState { withConversation(conversation) }
    }, { setState { copy(confirmButtonLoading = false) } })
  }
}
