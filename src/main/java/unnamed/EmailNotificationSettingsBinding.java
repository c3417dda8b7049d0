/*
 * Holds typed references to the email notification settings layout: its LinearLayout root, a back
 * text view and seven switches, each followed in declaration order by a progress bar. The two
 * inflate overloads build the layout and pass the root to bind. bind finds all fifteen children by
 * id in a fixed order and either returns a complete binding or throws with the resource name of
 * the first one missing. The constructor is private, so bind is the only way to get an instance.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;

/** The view binding of email_notification_settings. */
public final class EmailNotificationSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * A TextView serves as the back control. bind looks it up first, so a layout missing it fails
     * before any switch is checked.
     */
    @NonNull
    public final TextView tvEmailNotificationSettingsBackBtn;
    /**
     * From here the fields alternate switch and progress bar, seven times; bind searches them in
     * this same order.
     */
    @NonNull
    public final SwitchCompat swLoginNotifications;
    @NonNull
    public final ProgressBar pbNotificationLoading;
    @NonNull
    public final SwitchCompat swNewMessageNotifications;
    @NonNull
    public final ProgressBar pbNewMessageNotificationLoading;
    @NonNull
    public final SwitchCompat swFriendRequestNotifications;
    @NonNull
    public final ProgressBar pbFriendRequestsNotificationLoading;
    @NonNull
    public final SwitchCompat swSalesSummary;
    @NonNull
    public final ProgressBar pbSalesSummaryLoading;
    @NonNull
    public final SwitchCompat swNewSalesNotification;
    @NonNull
    public final ProgressBar pbSaleReportsNotificationLoading;
    @NonNull
    public final SwitchCompat swNewFollowersSummary;
    @NonNull
    public final ProgressBar pbNewFollowersSummaryLoading;
    @NonNull
    public final SwitchCompat swNewSignupReferral;
    @NonNull
    public final ProgressBar pbNewSignupReferralLoading;

    /**
     * Private, so an instance can only come from bind, which has confirmed every view is present.
     */
    private EmailNotificationSettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEmailNotificationSettingsBackBtn, @NonNull SwitchCompat swLoginNotifications, @NonNull ProgressBar pbNotificationLoading, @NonNull SwitchCompat swNewMessageNotifications, @NonNull ProgressBar pbNewMessageNotificationLoading, @NonNull SwitchCompat swFriendRequestNotifications, @NonNull ProgressBar pbFriendRequestsNotificationLoading, @NonNull SwitchCompat swSalesSummary, @NonNull ProgressBar pbSalesSummaryLoading, @NonNull SwitchCompat swNewSalesNotification, @NonNull ProgressBar pbSaleReportsNotificationLoading, @NonNull SwitchCompat swNewFollowersSummary, @NonNull ProgressBar pbNewFollowersSummaryLoading, @NonNull SwitchCompat swNewSignupReferral, @NonNull ProgressBar pbNewSignupReferralLoading) {
        this.rootView = rootView;
        this.tvEmailNotificationSettingsBackBtn = tvEmailNotificationSettingsBackBtn;
        this.swLoginNotifications = swLoginNotifications;
        this.pbNotificationLoading = pbNotificationLoading;
        this.swNewMessageNotifications = swNewMessageNotifications;
        this.pbNewMessageNotificationLoading = pbNewMessageNotificationLoading;
        this.swFriendRequestNotifications = swFriendRequestNotifications;
        this.pbFriendRequestsNotificationLoading = pbFriendRequestsNotificationLoading;
        this.swSalesSummary = swSalesSummary;
        this.pbSalesSummaryLoading = pbSalesSummaryLoading;
        this.swNewSalesNotification = swNewSalesNotification;
        this.pbSaleReportsNotificationLoading = pbSaleReportsNotificationLoading;
        this.swNewFollowersSummary = swNewFollowersSummary;
        this.pbNewFollowersSummaryLoading = pbNewFollowersSummaryLoading;
        this.swNewSignupReferral = swNewSignupReferral;
        this.pbNewSignupReferralLoading = pbNewSignupReferralLoading;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmailNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and not attaching, so the caller must add the returned
        // root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmailNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToParent false even when attaching is asked for. Giving the parent
        // still lets the inflater build the root's layout params for that parent type, and the
        // explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.email_notification_settings, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind works on any root view that holds these ids, so it also serves a root inflated
        // elsewhere.
        return bind(root);
    }

    @NonNull
    public static EmailNotificationSettingsBinding bind(@NonNull View rootView) {
        // Left unassigned here. The first statement in the block sets it, which is enough for the
        // compiler to treat it as assigned at the throw after a break.
        int id;
        // A break from this labelled block skips the return and lands on the throw, with id naming
        // the view that was not found.
        missingId: {
            id = R.id.tvEmailNotificationSettingsBackBtn;
            // findChildViewById searches the views below rootView, not rootView itself. The result
            // is cast to the field's type on assignment, so a view of another class under this id
            // fails with a ClassCastException rather than the missing-view message.
            TextView tvEmailNotificationSettingsBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailNotificationSettingsBackBtn == null) {
                break missingId;
            }
            id = R.id.swLoginNotifications;
            SwitchCompat swLoginNotifications = ViewBindings.findChildViewById(rootView, id);
            if (swLoginNotifications == null) {
                break missingId;
            }
            id = R.id.pbNotificationLoading;
            ProgressBar pbNotificationLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbNotificationLoading == null) {
                break missingId;
            }
            id = R.id.swNewMessageNotifications;
            SwitchCompat swNewMessageNotifications = ViewBindings.findChildViewById(rootView, id);
            if (swNewMessageNotifications == null) {
                break missingId;
            }
            id = R.id.pbNewMessageNotificationLoading;
            ProgressBar pbNewMessageNotificationLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbNewMessageNotificationLoading == null) {
                break missingId;
            }
            id = R.id.swFriendRequestNotifications;
            SwitchCompat swFriendRequestNotifications = ViewBindings.findChildViewById(rootView, id);
            if (swFriendRequestNotifications == null) {
                break missingId;
            }
            id = R.id.pbFriendRequestsNotificationLoading;
            ProgressBar pbFriendRequestsNotificationLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbFriendRequestsNotificationLoading == null) {
                break missingId;
            }
            id = R.id.swSalesSummary;
            SwitchCompat swSalesSummary = ViewBindings.findChildViewById(rootView, id);
            if (swSalesSummary == null) {
                break missingId;
            }
            id = R.id.pbSalesSummaryLoading;
            ProgressBar pbSalesSummaryLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbSalesSummaryLoading == null) {
                break missingId;
            }
            // Each lookup repeats the same pattern: set id, search, break on null. For example, if
            // only swNewSalesNotification were absent, the nine views before it would be found and
            // the message would name swNewSalesNotification.
            id = R.id.swNewSalesNotification;
            SwitchCompat swNewSalesNotification = ViewBindings.findChildViewById(rootView, id);
            if (swNewSalesNotification == null) {
                break missingId;
            }
            id = R.id.pbSaleReportsNotificationLoading;
            ProgressBar pbSaleReportsNotificationLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbSaleReportsNotificationLoading == null) {
                break missingId;
            }
            id = R.id.swNewFollowersSummary;
            SwitchCompat swNewFollowersSummary = ViewBindings.findChildViewById(rootView, id);
            if (swNewFollowersSummary == null) {
                break missingId;
            }
            id = R.id.pbNewFollowersSummaryLoading;
            ProgressBar pbNewFollowersSummaryLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbNewFollowersSummaryLoading == null) {
                break missingId;
            }
            id = R.id.swNewSignupReferral;
            SwitchCompat swNewSignupReferral = ViewBindings.findChildViewById(rootView, id);
            if (swNewSignupReferral == null) {
                break missingId;
            }
            // The last lookup; passing it means all fifteen children are present.
            id = R.id.pbNewSignupReferralLoading;
            ProgressBar pbNewSignupReferralLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbNewSignupReferralLoading == null) {
                break missingId;
            }
            // The cast needs the layout's root element, or the view handed to bind, to be a
            // LinearLayout.
            return new EmailNotificationSettingsBinding((LinearLayout) rootView, tvEmailNotificationSettingsBackBtn, swLoginNotifications, pbNotificationLoading, swNewMessageNotifications, pbNewMessageNotificationLoading, swFriendRequestNotifications, pbFriendRequestsNotificationLoading, swSalesSummary, pbSalesSummaryLoading, swNewSalesNotification, pbSaleReportsNotificationLoading, swNewFollowersSummary, pbNewFollowersSummaryLoading, swNewSignupReferral, pbNewSignupReferralLoading);
        }
        // getResourceName gives the id's full package:type/entry name, which the message carries.
        String missingId = rootView.getResources().getResourceName(id);
        // Any missing child surfaces as this unchecked NullPointerException, not as a checked or
        // resource error.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
