/*
 * Updates an AddNewMessagePriceRuleViewState in place when one message type's free switch changes,
 * then returns Unit as a Function1 must. messageKind picks the type: 0 GIF, 1 video, 2 image, 3
 * audio, and any other value text. For the chosen type it stores isFree and clears the error, then
 * either disables the price input with an empty price and hint "0", or enables it with price "0.5"
 * and a hint read from a string resource through the view model's resource provider.
 */
package unnamed;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.settingsmessagesprices.ui.viewmodel.AddMessagePriceRuleViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MessagePriceRuleInitializer implements Function1 {
   public final int messageKind;
   public final boolean isFree;
   public final AddMessagePriceRuleViewModel viewModel;

   /**
    * The selector is the last argument but fills messageKind; isFree and viewModel are fixed per
    * instance, so one instance handles one type and one switch position.
    */
   public MessagePriceRuleInitializer(boolean isFree, AddMessagePriceRuleViewModel viewModel, int index) {
      this.messageKind = index;
      this.isFree = isFree;
      this.viewModel = viewModel;
   }

   /**
    * The argument must be an AddNewMessagePriceRuleViewState, or the cast throws
    * ClassCastException; no copy is made, so the caller sees the changes on the same object.
    */
   public final Object invoke(Object state) {
      switch (this.messageKind) {
         case 0:
            state = (AddNewMessagePriceRuleViewState) state;
            ((AddNewMessagePriceRuleViewState)state).freeGifMessagePrice = this.isFree;
            ((AddNewMessagePriceRuleViewState)state).errorGifMessagePrice = "";

            // A free price leaves nothing to enter, so the input is locked, the value emptied and
            // the hint shows 0.
            if (this.isFree) {
               ((AddNewMessagePriceRuleViewState)state).gifMessagePriceEnabled = false;
               ((AddNewMessagePriceRuleViewState)state).gifMessagePrice = "";
               ((AddNewMessagePriceRuleViewState)state).gifMessagePriceHint = "0";
            } else {
               ((AddNewMessagePriceRuleViewState)state).gifMessagePriceEnabled = true;
               ((AddNewMessagePriceRuleViewState)state).gifMessagePrice = "0.5";
               // A paid GIF price starts at 0.5, and its hint is read from the resources through
               // the view model's context at call time.
               String gifPriceHint = this.viewModel.getResourceProvider().context.getString(R.string.gif_message_price_text);
               ((AddNewMessagePriceRuleViewState)state).gifMessagePriceHint = gifPriceHint;
            }

            return Unit.INSTANCE;
         // Video repeats the same free and paid steps on its own fields.
         case 1:
            state = (AddNewMessagePriceRuleViewState)state;
            ((AddNewMessagePriceRuleViewState)state).freeVideoMessagePrice = this.isFree;
            ((AddNewMessagePriceRuleViewState)state).errorVideoMessagePrice = "";

            if (this.isFree) {
               ((AddNewMessagePriceRuleViewState)state).videoMessagePriceEnabled = false;
               ((AddNewMessagePriceRuleViewState)state).videoMessagePrice = "";
               ((AddNewMessagePriceRuleViewState)state).videoMessagePriceHint = "0";
            } else {
               ((AddNewMessagePriceRuleViewState)state).videoMessagePriceEnabled = true;
               ((AddNewMessagePriceRuleViewState)state).videoMessagePrice = "0.5";
               String videoPriceHint = this.viewModel.getResourceProvider().context.getString(R.string.video_message_price_text);
               ((AddNewMessagePriceRuleViewState)state).videoMessagePriceHint = videoPriceHint;
            }

            return Unit.INSTANCE;
         // Image follows the same free and paid rules.
         case 2:
            state = (AddNewMessagePriceRuleViewState)state;
            ((AddNewMessagePriceRuleViewState)state).freeImageMessagePrice = this.isFree;
            ((AddNewMessagePriceRuleViewState)state).errorImageMessagePrice = "";

            if (this.isFree) {
               ((AddNewMessagePriceRuleViewState)state).imageMessagePriceEnabled = false;
               ((AddNewMessagePriceRuleViewState)state).imageMessagePrice = "";
               ((AddNewMessagePriceRuleViewState)state).imageMessagePriceHint = "0";
            } else {
               ((AddNewMessagePriceRuleViewState)state).imageMessagePriceEnabled = true;
               ((AddNewMessagePriceRuleViewState)state).imageMessagePrice = "0.5";
               String imagePriceHint = this.viewModel.getResourceProvider().context.getString(R.string.image_message_price_text);
               ((AddNewMessagePriceRuleViewState)state).imageMessagePriceHint = imagePriceHint;
            }

            return Unit.INSTANCE;
         // Audio follows the same rules.
         case 3:
            state = (AddNewMessagePriceRuleViewState)state;
            ((AddNewMessagePriceRuleViewState)state).freeAudioMessagePrice = this.isFree;
            ((AddNewMessagePriceRuleViewState)state).errorAudioMessagePrice = "";

            if (this.isFree) {
               ((AddNewMessagePriceRuleViewState)state).audioMessagePriceEnabled = false;
               ((AddNewMessagePriceRuleViewState)state).audioMessagePrice = "";
               ((AddNewMessagePriceRuleViewState)state).audioMessagePriceHint = "0";
            } else {
               ((AddNewMessagePriceRuleViewState)state).audioMessagePriceEnabled = true;
               ((AddNewMessagePriceRuleViewState)state).audioMessagePrice = "0.5";
               String audioPriceHint = this.viewModel.getResourceProvider().context.getString(R.string.audio_message_price_text);
               ((AddNewMessagePriceRuleViewState)state).audioMessagePriceHint = audioPriceHint;
            }

            return Unit.INSTANCE;
         // Any selector outside 0 to 3 updates the text-message fields.
         default:
            state = (AddNewMessagePriceRuleViewState)state;
            ((AddNewMessagePriceRuleViewState)state).freeTextMessagePrice = this.isFree;
            ((AddNewMessagePriceRuleViewState)state).errorTextMessagePrice = "";

            if (this.isFree) {
               ((AddNewMessagePriceRuleViewState)state).textMessagePriceEnabled = false;
               ((AddNewMessagePriceRuleViewState)state).textMessagePrice = "";
               ((AddNewMessagePriceRuleViewState)state).textMessagePriceHint = "0";
            } else {
               ((AddNewMessagePriceRuleViewState)state).textMessagePriceEnabled = true;
               ((AddNewMessagePriceRuleViewState)state).textMessagePrice = "0.5";
               String textPriceHint = this.viewModel.getResourceProvider().context.getString(R.string.text_message_price);
               ((AddNewMessagePriceRuleViewState)state).textMessagePriceHint = textPriceHint;
            }

            // Every branch returns Unit.INSTANCE; the result lies only in the changed state.
            return Unit.INSTANCE;
      }
   }
}
