/*
 * Holds the views of one individual-price row, stored as given in the constructor. getRoot returns
 * the CardView passed as root, and the public fields let the binder fill in each price, the status
 * and the name.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView;

/**
 * View binding of res/layout/list_item_individual_price.xml (a fan with prices of their own), as
 * ViewHolderAdapter type 5 builds it and ItemBinder row 5 reads it.
 */
public final class FollowerHolder implements RootViewProvider {
    /**
     * All fields are public and unannotated, including the root, so callers may read the card
     * directly as well as through getRoot.
     */
    public final CardView rootView;
    public final AppCompatTextView audioPrice;
    public final AppCompatImageView deleteButton;
    public final LinearLayout statusBackground;
    public final AppCompatTextView gifPrice;
    public final AppCompatTextView imagePrice;
    public final AppCompatImageView statusIcon;
    public final AppCompatTextView statusText;
    public final AppCompatTextView textPrice;
    public final LFUserProfilePictureView avatar;
    public final AppCompatTextView nameText;
    public final AppCompatTextView videoPrice;

    /**
     * Parameters follow the alphabetical order of their names, which differ from the field names:
     * fanStatusContainer becomes statusBackground, userImageView becomes avatar, and
     * userNameTextView becomes nameText. The five price texts share one type, so a swapped
     * argument compiles and shows a price in the wrong slot.
     */
    public FollowerHolder(CardView rootView, AppCompatTextView audioMessagePrice, AppCompatImageView deleteIndividualPricesButton,
            LinearLayout fanStatusContainer, AppCompatTextView gifMessagePrice, AppCompatTextView imageMessagePrice,
            AppCompatImageView statusIcon, AppCompatTextView statusText, AppCompatTextView textMessagePrice,
            LFUserProfilePictureView userImageView, AppCompatTextView userNameTextView, AppCompatTextView videoMessagePrice) {
        this.rootView = rootView;
        this.audioPrice = audioMessagePrice;
        this.deleteButton = deleteIndividualPricesButton;
        this.statusBackground = fanStatusContainer;
        this.gifPrice = gifMessagePrice;
        this.imagePrice = imageMessagePrice;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
        this.textPrice = textMessagePrice;
        this.avatar = userImageView;
        this.nameText = userNameTextView;
        this.videoPrice = videoMessagePrice;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }
}
