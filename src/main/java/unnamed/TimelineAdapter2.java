/*
 * Shows timeline detail rows in a RecyclerView, with one row kind per adapter: viewType 0 shows
 * fundraising amounts, 1 voters, 2 reactions, and any other value sales. The kind is fixed in the
 * constructor, and both onCreateViewHolder and onBindViewHolder switch on that field. The viewType
 * the RecyclerView passes is therefore ignored, and every row in one adapter looks alike. Each
 * item from getItem must match the adapter's kind, or the casts in onBindViewHolder throw
 * ClassCastException.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserNameView;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView;
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayableReaction;
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayableSale;
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayableVoter;

public final class TimelineAdapter2 extends ListAdapterBase {
    /**
     * This one instance is shared by every adapter whose viewType is not 1, 2 or 3; those three
     * each get their own new EventUtils(2).
     */
    public static final EventUtils DIFF_CALLBACK = new EventUtils(12);
    public final LayoutInflater layoutInflater;
    public final int viewType;

    public TimelineAdapter2(Context context, int viewType) {
        // Voter, reaction and sale lists share one diff callback; fundraising options use DIFF_CALLBACK
        super((viewType == 1 || viewType == 2 || viewType == 3) ? new EventUtils(2) : DIFF_CALLBACK);
        this.viewType = viewType;
        // The inflater is taken once from the constructor's context and reused for every holder.
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null and is returned only after ErrorReporter2.fail, when inflation or a child
        // lookup did not give the expected views.
        RecyclerView.ViewHolder reactionViewHolder = null;
        LayoutInflater layoutInflater = this.layoutInflater;
        switch (this.viewType) {
            case 0:
                // attachToParent is false because RecyclerView adds item views to the parent
                // itself.
                View rootView = layoutInflater.inflate(R.layout.list_item_timeline_fundraising_option, parent, false);
                if (rootView != null) {
                    // The layout's root is the text view, so the same view serves as both the
                    // binding's root and its textView.
                    AppCompatTextView appCompatTextView = (AppCompatTextView) rootView;
                    return new FundraisingViewHolder(new FundraisingItemBinding(appCompatTextView, appCompatTextView, 0));
                }
                ErrorReporter2.fail("rootView");
                return reactionViewHolder;
            case 1:
                // Voter and sale rows use the same CampaignOffersBinding layout and differ only in
                // how they are bound.
                return new VoterViewHolder(CampaignOffersBinding.inflate(layoutInflater, parent));
            case 2:
                View reactionRootView = layoutInflater.inflate(R.layout.list_item_timeline_reaction, parent, false);
                // i always holds the ID of the view being looked up, so a failure message names
                // the first missing child. For example, if userImageView is absent, the lookups
                // stop with i set to R.id.userImageView.
                int i = R.id.reactionTypeImageView;
                AppCompatImageView reactionTypeImageView = (AppCompatImageView) ViewBindings.findChildViewById(reactionRootView, R.id.reactionTypeImageView);
                if (reactionTypeImageView != null) {
                    i = R.id.userImageLayout;
                    // The user image layout is only checked for presence; it is not passed into
                    // ReactionItemBinding.
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(reactionRootView, R.id.userImageLayout);
                    if (relativeLayout != null) {
                        i = R.id.userImageView;
                        LFUserProfilePictureView userImageView = (LFUserProfilePictureView) ViewBindings.findChildViewById(reactionRootView, R.id.userImageView);
                        if (userImageView != null) {
                            i = R.id.userNameTextView;
                            LFUserNameView userNameTextView = (LFUserNameView) ViewBindings.findChildViewById(reactionRootView, R.id.userNameTextView);
                            if (userNameTextView != null) {
                                ConstraintLayout root = (ConstraintLayout) reactionRootView;
                                return new ConfigBoundHolder(new ReactionItemBinding(root, reactionTypeImageView, userImageView, userNameTextView, 1));
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns the failing ID
                // into its resource name for the message.
                String resourceName = reactionRootView.getResources().getResourceName(i);
                ErrorReporter2.fail("Missing required view with ID: ".concat(resourceName));
                return reactionViewHolder;
            default:
                // Any viewType other than 0, 1 or 2 builds a sale holder.
                return new SaleViewHolder(CampaignOffersBinding.inflate(layoutInflater, parent));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0: {
                FundraisingViewHolder fundraisingViewHolder = (FundraisingViewHolder) holder;
                Object item = getItem(position);
                // Fundraising items are plain numbers; the pattern $%.2f, read as a Java format,
                // renders 25 as $25.00.
                double doubleValue = ((Number) item).doubleValue();
                AppCompatTextView appCompatTextView = fundraisingViewHolder.binding.textView;
                BundleFactory.setFormattedText(new Object[]{Double.valueOf(doubleValue)}, 1, "$%.2f", appCompatTextView);
                break;
            }
            case 1: {
                VoterViewHolder voterViewHolder = (VoterViewHolder) holder;
                Object item = getItem(position);
                DisplayableVoter displayableVoter = (DisplayableVoter) item;
                CampaignOffersBinding binding = voterViewHolder.binding;
                LFUserProfilePictureView uImageView = (LFUserProfilePictureView) binding.uImageView;
                int defaultValue = LFUserProfilePictureView.defaultValue;
                uImageView.updateProfile(displayableVoter.getUserPhotoUrl(), displayableVoter.getUserName(), false, false);
                LFUserNameView uNameTextView = (LFUserNameView) binding.uNameTextView;
                // After the name is set, the sale type and price views are hidden (8 is View.GONE)
                // because voter rows share their layout with sale rows.
                uNameTextView.setUserName(displayableVoter.getUserName(), displayableVoter.getUserSlug());
                ((AppCompatTextView) binding.saleTypeTextView).setVisibility(8);
                ((AppCompatTextView) binding.priceTextView).setVisibility(8);
                break;
            }
            case 2: {
                ConfigBoundHolder configBoundHolder = (ConfigBoundHolder) holder;
                Object item = getItem(position);
                DisplayableReaction displayableReaction = (DisplayableReaction) item;
                ReactionItemBinding reactionItemBinding = configBoundHolder.config;
                LFUserProfilePictureView userImageView = reactionItemBinding.userImageView;
                AppCompatImageView reactionTypeImageView = reactionItemBinding.reactionTypeImageView;
                String userImageUrl = displayableReaction.getUserImageUrl();
                String userName = displayableReaction.getUserName();
                // A null name becomes an empty string for the picture view, while the name view
                // below shows the unknown_name string instead.
                if (userName == null) {
                    userName = "";
                }
                int defaultValue = LFUserProfilePictureView.defaultValue;
                userImageView.updateProfile(userImageUrl, userName, false, false);
                LFUserNameView userNameTextView = reactionItemBinding.userNameTextView;
                String displayName = displayableReaction.getUserName();
                if (displayName == null) {
                    displayName = ResourceUtils.getString(configBoundHolder.itemView, R.string.unknown_name);
                }
                userNameTextView.setUserName(displayName, displayableReaction.getUserSlug());
                // getReactionIcon supplies a drawable resource ID, and the icon is set visible (0
                // is View.VISIBLE) on each bind.
                reactionTypeImageView.setImageResource(displayableReaction.getReactionIcon());
                reactionTypeImageView.setVisibility(0);
                break;
            }
            default: {
                SaleViewHolder saleViewHolder = (SaleViewHolder) holder;
                Object item = getItem(position);
                DisplayableSale displayableSale = (DisplayableSale) item;
                CampaignOffersBinding binding = saleViewHolder.binding;
                LFUserProfilePictureView uImageView = (LFUserProfilePictureView) binding.uImageView;
                int defaultValue = LFUserProfilePictureView.defaultValue;
                uImageView.updateProfile(displayableSale.getUserPhotoUrl(), displayableSale.getUserName(), false, false);
                LFUserNameView uNameTextView = (LFUserNameView) binding.uNameTextView;
                uNameTextView.setUserName(displayableSale.getUserName(), displayableSale.getUserSlug());
                AppCompatTextView saleTypeTextView = (AppCompatTextView) binding.saleTypeTextView;
                // Sale rows fill in and show the two views that voter rows hide, and each bind
                // sets their visibility explicitly.
                saleTypeTextView.setText(displayableSale.getSaleType());
                AppCompatTextView priceTextView = (AppCompatTextView) binding.priceTextView;
                BundleFactory.setFormattedText(new Object[]{displayableSale.getPrice()}, 1, "$%.2f", priceTextView);
                saleTypeTextView.setVisibility(0);
                priceTextView.setVisibility(0);
                break;
            }
        }
    }
}
