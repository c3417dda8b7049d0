/*
 * Holds the views of one message price rule row: its card, the rule's icon and name, the five
 * message-type prices, and the drag, edit, delete and reset buttons. The caller finds the views
 * and passes them in, and each one is stored once in a public final field.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

/**
 * View binding of res/layout/list_item_message_price_rule.xml (one message price rule), as
 * PricingListAdapter type 1 builds it and GroupItemViewHolder shows it.
 */
public final class PriceRuleViewHolder implements RootViewProvider {
    /**
     * Public as well as returned by getRoot; both give the same card.
     */
    public final CardView rootView;
    public final AppCompatTextView audioMessagePrice;
    public final AppCompatImageView deleteRuleButton;
    public final AppCompatImageView dragButton;
    public final AppCompatImageView editRuleButton;
    public final AppCompatTextView gifMessagePrice;
    public final AppCompatTextView imageMessagePrice;
    public final AppCompatImageView messageRuleImageView;
    public final AppCompatTextView messageRuleName;
    public final AppCompatImageView resetRuleButton;
    public final AppCompatTextView textMessagePrice;
    public final AppCompatTextView videoMessagePrice;

    /**
     * Several parameters share a type (seven AppCompatTextView and five AppCompatImageView), so
     * passing two of them in swapped order still compiles but puts the wrong view in a field. The
     * arguments must follow this exact order.
     */
    public PriceRuleViewHolder(CardView rootView, AppCompatTextView audioMessagePrice, AppCompatImageView deleteRuleButton,
            AppCompatImageView dragButton, AppCompatImageView editRuleButton, AppCompatTextView gifMessagePrice,
            AppCompatTextView imageMessagePrice, AppCompatImageView messageRuleImageView, AppCompatTextView messageRuleName,
            AppCompatImageView resetRuleButton, AppCompatTextView textMessagePrice, AppCompatTextView videoMessagePrice) {
        this.rootView = rootView;
        this.audioMessagePrice = audioMessagePrice;
        this.deleteRuleButton = deleteRuleButton;
        this.dragButton = dragButton;
        this.editRuleButton = editRuleButton;
        this.gifMessagePrice = gifMessagePrice;
        this.imageMessagePrice = imageMessagePrice;
        this.messageRuleImageView = messageRuleImageView;
        this.messageRuleName = messageRuleName;
        this.resetRuleButton = resetRuleButton;
        this.textMessagePrice = textMessagePrice;
        this.videoMessagePrice = videoMessagePrice;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }
}
