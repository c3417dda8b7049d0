/*
 * Applies a message price change for the conversation in the current MessagePriceViewState. It
 * reads whether the details are individual, builds a ChangeMessagePricingBody for the conversation
 * partner, sends it through the PriceService held by the view model's session, and subscribes to
 * the result through the view model's default subscription. When the state has no conversation,
 * nothing is sent. Unit is returned in every case.
 */
package unnamed;

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel;
import com.valvodor.loyalfanscreator.commonlib.model.response.ApiResponse;
import com.valvodor.loyalfanscreator.conversationlib.entity.Conversation;
import com.valvodor.loyalfanscreator.messageprice.ui.MessagePriceViewModel;
import com.valvodor.loyalfanscreator.messagepricelib.model.ChangeMessagePricingBody;
import com.valvodor.loyalfanscreator.messagepricelib.model.NewPriceResponse;
import com.valvodor.loyalfanscreator.messagepricelib.model.PriceChangingDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChangeMessagePriceAction implements Function1 {
    public final double bundlePrice;
    public final double messagePrice;
    public final double mediaPrice;
    public final double videoPrice;
    public final double audioPrice;
    public final PriceChangingDetails details;
    public final MessagePriceViewModel viewModel;

    /**
     * The arguments come in the order message, media, video, audio, bundle, which differs from the
     * field order, where bundle is declared first; callers must follow the constructor order.
     */
    public ChangeMessagePriceAction(MessagePriceViewModel messagePriceViewModel, PriceChangingDetails priceChangingDetails, double d, double d1, double d2, double d3, double d4) {
        this.viewModel = messagePriceViewModel;
        this.details = priceChangingDetails;
        this.messagePrice = d;
        this.mediaPrice = d1;
        this.videoPrice = d2;
        this.audioPrice = d3;
        this.bundlePrice = d4;
    }

    @Override
    public final Object invoke(Object obj) {
        MessagePriceViewModel messagePriceViewModel;
        MessagingService messagingApi;
        MessagePriceViewState messagePriceViewState = (MessagePriceViewState) obj;
        messagePriceViewState.getClass();
        Conversation conversation = messagePriceViewState.conversation;
        // With no conversation there is no partner uid to address, so the request is skipped
        // entirely.
        if (conversation != null) {
            messagePriceViewModel = this.viewModel;
            messagingApi = messagePriceViewModel.userSession;

            boolean individual = this.details.isIndividual();
            // The local pricing record is built before the request and handed to TaggedDispatcher
            // with the session, so the values sent and the values kept for the response are the
            // same.
            ConversationPricing conversationPricing = new ConversationPricing(conversation, individual, this.messagePrice, this.mediaPrice, this.videoPrice, this.audioPrice, this.bundlePrice);
            messagingApi.getClass();
            ChangeMessagePricingBody changeMessagePricingBody;
            if (individual) {
                // Individual pricing sends all five prices, boxed as Doubles.
                changeMessagePricingBody = new ChangeMessagePricingBody(conversation.getPartner().getUid(), individual, Double.valueOf(this.messagePrice), Double.valueOf(this.mediaPrice), Double.valueOf(this.videoPrice), Double.valueOf(this.audioPrice), Double.valueOf(this.bundlePrice));
            } else {
                // For non-individual pricing only the partner uid and the flag are given, and the
                // price fields are passed as null.
                changeMessagePricingBody = new ChangeMessagePricingBody(conversation.getPartner().getUid(), individual, null, null, null, null, null, 124, null);
            }
            PriceService priceService = (PriceService) messagingApi.target;
            priceService.getClass();
            sp8<ApiResponse<NewPriceResponse>> single = priceService.a.a(changeMessagePricingBody);
            TaggedDispatcher taggedDispatcher = new TaggedDispatcher(7, conversationPricing, messagingApi);
            single.getClass();
            SwitchFunction switchFunction = new SwitchFunction(messagePriceViewModel, 14);

            // The single is combined by aq8 with the dispatcher, and SwitchFunction(14) is given
            // as the second handler to subscribeWithDefaults.
            BaseViewModel.subscribeWithDefaults(messagePriceViewModel, new aq8(single, taggedDispatcher, 0), switchFunction, null, 4);

        }
        return Unit.INSTANCE;
    }

}
