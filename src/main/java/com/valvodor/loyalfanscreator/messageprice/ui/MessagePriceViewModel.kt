package com.valvodor.loyalfanscreator.messageprice.ui

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.messagepricelib.model.GlobalMessagePriceOptions
import com.valvodor.loyalfanscreator.messagepricelib.model.MessagePriceOptions
import unnamed.ConversationRepository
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
   * Each media type gets its own options instance. The option classes have var fields, so sharing
   * one instance would let an edit to one type change all five.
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

    // The conversation starts null and the names start empty. Views must render this state before
    // any data arrives. The confirm button starts idle.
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
}
