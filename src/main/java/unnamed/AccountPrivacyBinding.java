/*
 * Gives typed access to the 20 views of the account privacy layout beneath its ScrollView root.
 * The static inflate methods inflate the layout and pass the root to bind. bind looks up every
 * required view by id and then either builds the binding or throws, naming the first id it could
 * not find. The constructor is private and bind calls it only after every lookup succeeded, so
 * every public field is non-null once a binding exists. Callers read the switches, progress bars
 * and text views straight from the fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valvodor.loyalfanscreator.R;

/** The view binding of fragment_account_privacy, as the view-binding generator writes it. */
public final class AccountPrivacyBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is typed as ScrollView because bind casts
     * the root to that type.
     */
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final TextView marketingEmailsButton;
    /**
     * Six SwitchCompat fields follow, each declared directly before a ProgressBar whose name
     * refers to the same setting. Nothing in this class links a pair.
     */
    @NonNull
    public final SwitchCompat msgReceivedMails;
    @NonNull
    public final ProgressBar showOnCreatorsMessagesEmailsProgressBar;
    @NonNull
    public final SwitchCompat irsOptOut;
    @NonNull
    public final ProgressBar showOnIrsOptOutProgressBar;
    @NonNull
    public final SwitchCompat kycOptOut;
    @NonNull
    public final ProgressBar showOnKycOptOutProgressBar;
    @NonNull
    public final SwitchCompat forceAppSync;
    @NonNull
    public final ProgressBar showOnForceAppSyncProgressBar;
    @NonNull
    public final SwitchCompat clearIgnoreList;
    @NonNull
    public final ProgressBar clearIgnoreListProgressBar;
    @NonNull
    public final SwitchCompat sameDoNotSell;
    @NonNull
    public final ProgressBar showOnSameDoNotSellProgressBar;
    /**
     * The last seven are plain TextViews: a title, two NSFW choices and four sort choices. No
     * selection state is kept in this class.
     */
    @NonNull
    public final TextView nsfwContentTitle;
    @NonNull
    public final TextView displayNsfw;
    @NonNull
    public final TextView excludeNsfw;
    @NonNull
    public final TextView sortByCreators;
    @NonNull
    public final TextView sortByPopular;
    @NonNull
    public final TextView sortByAlphabet;
    @NonNull
    public final TextView sortByRecommended;

    /**
     * Private, so bind is the only way to build one. Arguments arrive in the order the fields are
     * declared, and bind passes them in its lookup order, which matches.
     */
    private AccountPrivacyBinding(@NonNull ScrollView rootView, @NonNull TextView marketingEmailsButton, @NonNull SwitchCompat msgReceivedMails, @NonNull ProgressBar showOnCreatorsMessagesEmailsProgressBar, @NonNull SwitchCompat irsOptOut, @NonNull ProgressBar showOnIrsOptOutProgressBar, @NonNull SwitchCompat kycOptOut, @NonNull ProgressBar showOnKycOptOutProgressBar, @NonNull SwitchCompat forceAppSync, @NonNull ProgressBar showOnForceAppSyncProgressBar, @NonNull SwitchCompat clearIgnoreList, @NonNull ProgressBar clearIgnoreListProgressBar, @NonNull SwitchCompat sameDoNotSell, @NonNull ProgressBar showOnSameDoNotSellProgressBar, @NonNull TextView nsfwContentTitle, @NonNull TextView displayNsfw, @NonNull TextView excludeNsfw, @NonNull TextView sortByCreators, @NonNull TextView sortByPopular, @NonNull TextView sortByAlphabet, @NonNull TextView sortByRecommended) {
        this.rootView = rootView;
        this.marketingEmailsButton = marketingEmailsButton;
        this.msgReceivedMails = msgReceivedMails;
        this.showOnCreatorsMessagesEmailsProgressBar = showOnCreatorsMessagesEmailsProgressBar;
        this.irsOptOut = irsOptOut;
        this.showOnIrsOptOutProgressBar = showOnIrsOptOutProgressBar;
        this.kycOptOut = kycOptOut;
        this.showOnKycOptOutProgressBar = showOnKycOptOutProgressBar;
        this.forceAppSync = forceAppSync;
        this.showOnForceAppSyncProgressBar = showOnForceAppSyncProgressBar;
        this.clearIgnoreList = clearIgnoreList;
        this.clearIgnoreListProgressBar = clearIgnoreListProgressBar;
        this.sameDoNotSell = sameDoNotSell;
        this.showOnSameDoNotSellProgressBar = showOnSameDoNotSellProgressBar;
        this.nsfwContentTitle = nsfwContentTitle;
        this.displayNsfw = displayNsfw;
        this.excludeNsfw = excludeNsfw;
        this.sortByCreators = sortByCreators;
        this.sortByPopular = sortByPopular;
        this.sortByAlphabet = sortByAlphabet;
        this.sortByRecommended = sortByRecommended;
    }

    /**
     * Returns the root typed as ScrollView rather than View, a narrower return type that
     * ViewBinding allows.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout's root params are not resolved against a container
     * and nothing is attached.
     */
    @NonNull
    public static AccountPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToParent false so that the inflater returns the
     * layout's own root rather than the parent; the root is then added by hand. With
     * attachToParent true the parent must be non-null, or addView throws NullPointerException.
     */
    @NonNull
    public static AccountPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_account_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required view under the given root and builds the binding, or throws
     * NullPointerException naming the first id not found. For example, if the layout lacked
     * kycOptOut, every earlier lookup would succeed and id would hold R.id.kycOptOut at the break.
     * The message would then carry that id's resource name.
     */
    @NonNull
    public static AccountPrivacyBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that its last value, the id being looked up when
        // a lookup failed, is still readable after break.
        int id;
        // Any failed lookup breaks out of this block to the throw below. Control never falls off
        // the block's end, because the block ends in a return.
        missingId: {
            id = R.id.marketingEmailsButton;
            // findChildViewById searches the root's children, not the root itself, and returns
            // null when no view has the id. Its generic result is assigned straight to the typed
            // local.
            TextView marketingEmailsButton = ViewBindings.findChildViewById(rootView, id);
            if (marketingEmailsButton == null) {
                break missingId;
            }

            id = R.id.msgReceivedMails;
            SwitchCompat msgReceivedMails = ViewBindings.findChildViewById(rootView, id);
            if (msgReceivedMails == null) {
                break missingId;
            }

            id = R.id.showOnCreatorsMessagesEmailsProgressBar;
            ProgressBar showOnCreatorsMessagesEmailsProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (showOnCreatorsMessagesEmailsProgressBar == null) {
                break missingId;
            }

            id = R.id.irsOptOut;
            SwitchCompat irsOptOut = ViewBindings.findChildViewById(rootView, id);
            if (irsOptOut == null) {
                break missingId;
            }

            id = R.id.showOnIrsOptOutProgressBar;
            ProgressBar showOnIrsOptOutProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (showOnIrsOptOutProgressBar == null) {
                break missingId;
            }

            id = R.id.kycOptOut;
            SwitchCompat kycOptOut = ViewBindings.findChildViewById(rootView, id);
            if (kycOptOut == null) {
                break missingId;
            }

            id = R.id.showOnKycOptOutProgressBar;
            ProgressBar showOnKycOptOutProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (showOnKycOptOutProgressBar == null) {
                break missingId;
            }

            id = R.id.forceAppSync;
            SwitchCompat forceAppSync = ViewBindings.findChildViewById(rootView, id);
            if (forceAppSync == null) {
                break missingId;
            }

            id = R.id.showOnForceAppSyncProgressBar;
            ProgressBar showOnForceAppSyncProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (showOnForceAppSyncProgressBar == null) {
                break missingId;
            }

            id = R.id.clearIgnoreList;
            SwitchCompat clearIgnoreList = ViewBindings.findChildViewById(rootView, id);
            if (clearIgnoreList == null) {
                break missingId;
            }

            id = R.id.clearIgnoreListProgressBar;
            ProgressBar clearIgnoreListProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (clearIgnoreListProgressBar == null) {
                break missingId;
            }

            id = R.id.sameDoNotSell;
            SwitchCompat sameDoNotSell = ViewBindings.findChildViewById(rootView, id);
            if (sameDoNotSell == null) {
                break missingId;
            }

            id = R.id.showOnSameDoNotSellProgressBar;
            ProgressBar showOnSameDoNotSellProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (showOnSameDoNotSellProgressBar == null) {
                break missingId;
            }

            id = R.id.nsfwContentTitle;
            TextView nsfwContentTitle = ViewBindings.findChildViewById(rootView, id);
            if (nsfwContentTitle == null) {
                break missingId;
            }

            id = R.id.displayNsfw;
            TextView displayNsfw = ViewBindings.findChildViewById(rootView, id);
            if (displayNsfw == null) {
                break missingId;
            }

            id = R.id.excludeNsfw;
            TextView excludeNsfw = ViewBindings.findChildViewById(rootView, id);
            if (excludeNsfw == null) {
                break missingId;
            }

            id = R.id.sortByCreators;
            TextView sortByCreators = ViewBindings.findChildViewById(rootView, id);
            if (sortByCreators == null) {
                break missingId;
            }

            id = R.id.sortByPopular;
            TextView sortByPopular = ViewBindings.findChildViewById(rootView, id);
            if (sortByPopular == null) {
                break missingId;
            }

            id = R.id.sortByAlphabet;
            TextView sortByAlphabet = ViewBindings.findChildViewById(rootView, id);
            if (sortByAlphabet == null) {
                break missingId;
            }

            id = R.id.sortByRecommended;
            TextView sortByRecommended = ViewBindings.findChildViewById(rootView, id);
            if (sortByRecommended == null) {
                break missingId;
            }

            // The root is cast to ScrollView, so a layout whose root is another type throws
            // ClassCastException here even when every child was found.
            return new AccountPrivacyBinding((ScrollView) rootView, marketingEmailsButton, msgReceivedMails, showOnCreatorsMessagesEmailsProgressBar, irsOptOut, showOnIrsOptOutProgressBar, kycOptOut, showOnKycOptOutProgressBar, forceAppSync, showOnForceAppSyncProgressBar, clearIgnoreList, clearIgnoreListProgressBar, sameDoNotSell, showOnSameDoNotSellProgressBar, nsfwContentTitle, displayNsfw, excludeNsfw, sortByCreators, sortByPopular, sortByAlphabet, sortByRecommended);
        }
        // Reached only by a break. getResourceName turns the numeric id into its full resource
        // name, in package:id/entry form, which is what the message shows.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
