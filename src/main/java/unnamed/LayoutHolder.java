package unnamed;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The view binding of create_subscription_campaign_layout (CreateCampaignFragment), under the
 * names its readers use: title the cancel button, avatar the close button, footerView/listView the
 * offers row and its value, image/extra the expiration row and value, icon/caption the discount row
 * and value, contentView/subtitle the days-free row and value, badgeView the expired-subscribers
 * checkbox, actionView the message input, progressView the private-invitation checkbox and
 * closeView (startCampaignButton) the start button.
 */
public final class LayoutHolder implements ViewBinding {
    public final ScrollView rootView;
    public final View title;
    public final View avatar;
    public final View contentView;
    public final TextView subtitle;
    public final View icon;
    public final TextView caption;
    public final View image;
    public final View extra;
    public final View badgeView;
    public final View actionView;
    public final View footerView;
    public final View listView;
    public final View progressView;
    public final View closeView;
    public final View startCampaignButton;

    public LayoutHolder(ScrollView rootView, View cancelButton, View closeButton, View daysFreeLayout, TextView daysFreeValue,
                        View discountLayout, TextView discountValue, View expirationLayout, View expirationValue,
                        View expiredSubscribersCheckbox, View messageInput, View numberOffersLayout, View numberOffersValue,
                        View privateInvitationCheckbox, View startCampaign) {
        this.rootView = rootView;
        this.title = cancelButton;
        this.avatar = closeButton;
        this.contentView = daysFreeLayout;
        this.subtitle = daysFreeValue;
        this.icon = discountLayout;
        this.caption = discountValue;
        this.image = expirationLayout;
        this.extra = expirationValue;
        this.badgeView = expiredSubscribersCheckbox;
        this.actionView = messageInput;
        this.footerView = numberOffersLayout;
        this.listView = numberOffersValue;
        this.progressView = privateInvitationCheckbox;
        this.closeView = startCampaign;
        this.startCampaignButton = startCampaign;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }
}
