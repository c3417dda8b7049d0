/*
 * Holds references to the notification settings layout's views: a root FrameLayout and eleven
 * children, which are four SwitchCompat toggles, five TextViews, a ProgressBar and a LinearLayout.
 * Both inflate overloads build the layout and pass it to bind. bind finds each child by id in a
 * fixed order and hands them to the private constructor, so these three static methods are the
 * only way to get an instance. If any child is absent, bind throws, naming the first one not
 * found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;

/** View binding of res/layout/fragment_notification_settings.xml. */
public final class NotificationSettingsBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot; bind fills it by casting the view it was given, so
     * that view must be a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final SwitchCompat chatRequestSwitch;
    @NonNull
    public final TextView followLFRow;
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final TextView notificationSettingsChatRequestsLabel;
    @NonNull
    public final SwitchCompat notificationSettingsChatRequestsSwitch;
    @NonNull
    public final SwitchCompat notificationSettingsPrivateMessageFollowersSwitch;
    @NonNull
    public final TextView notificationSettingsPrivateMsgsOnLabel;
    @NonNull
    public final SwitchCompat notificationSettingsPrivateMsgsOnSwitch;
    @NonNull
    public final TextView privateMessagesOffMessage;
    @NonNull
    public final TextView privateNotificationsRow;
    @NonNull
    public final LinearLayout settingsContent;

    /**
     * Private, so every instance comes through bind and has had all eleven lookups succeed; it
     * stores the arguments without checks.
     */
    private NotificationSettingsBinding(@NonNull FrameLayout rootView,
            @NonNull SwitchCompat chatRequestSwitch,
            @NonNull TextView followLFRow,
            @NonNull ProgressBar loadingView,
            @NonNull TextView notificationSettingsChatRequestsLabel,
            @NonNull SwitchCompat notificationSettingsChatRequestsSwitch,
            @NonNull SwitchCompat notificationSettingsPrivateMessageFollowersSwitch,
            @NonNull TextView notificationSettingsPrivateMsgsOnLabel,
            @NonNull SwitchCompat notificationSettingsPrivateMsgsOnSwitch,
            @NonNull TextView privateMessagesOffMessage,
            @NonNull TextView privateNotificationsRow,
            @NonNull LinearLayout settingsContent) {
        this.rootView = rootView;
        this.chatRequestSwitch = chatRequestSwitch;
        this.followLFRow = followLFRow;
        this.loadingView = loadingView;
        this.notificationSettingsChatRequestsLabel = notificationSettingsChatRequestsLabel;
        this.notificationSettingsChatRequestsSwitch = notificationSettingsChatRequestsSwitch;
        this.notificationSettingsPrivateMessageFollowersSwitch = notificationSettingsPrivateMessageFollowersSwitch;
        this.notificationSettingsPrivateMsgsOnLabel = notificationSettingsPrivateMsgsOnLabel;
        this.notificationSettingsPrivateMsgsOnSwitch = notificationSettingsPrivateMsgsOnSwitch;
        this.privateMessagesOffMessage = privateMessagesOffMessage;
        this.privateNotificationsRow = privateNotificationsRow;
        this.settingsContent = settingsContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, the same as calling the three-argument form with
     * null and false.
     */
    @NonNull
    public static NotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, or addView below throws
     * NullPointerException.
     */
    @NonNull
    public static NotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching is asked for, because true would make
        // inflate return the parent rather than the layout's root, and bind needs the root.
        // Passing parent still lets the root's layout_ attributes become LayoutParams that match
        // the parent's type.
        View root = inflater.inflate(R.layout.fragment_notification_settings, parent, false);
        // Adding after inflation puts the root in the parent as its last child.
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout is checked by the same lookups whether it was attached or not.
        return bind(root);
    }

    /**
     * Works on any view whose descendants carry these ids, whether inflated here or elsewhere.
     */
    @NonNull
    public static NotificationSettingsBinding bind(@NonNull View rootView) {
        // Declared without a value; Java's definite assignment rule is still met, since the first
        // statement in the block sets id and every break comes after an assignment to it.
        int id;
        missingId:
        {
            id = R.id.chatRequestSwitch;
            SwitchCompat chatRequestSwitch = ViewBindings.findChildViewById(rootView, id);
            // The first null ends the search, so one message names one id even when several views
            // are absent; with followLFRow gone, for example, id is R.id.followLFRow when the
            // block is left.
            if (chatRequestSwitch == null) {
                break missingId;
            }
            id = R.id.followLFRow;
            TextView followLFRow = ViewBindings.findChildViewById(rootView, id);
            if (followLFRow == null) {
                break missingId;
            }
            id = R.id.loadingView;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.notificationSettingsChatRequestsLabel;
            TextView notificationSettingsChatRequestsLabel = ViewBindings.findChildViewById(rootView, id);
            if (notificationSettingsChatRequestsLabel == null) {
                break missingId;
            }
            id = R.id.notificationSettingsChatRequestsSwitch;
            SwitchCompat notificationSettingsChatRequestsSwitch = ViewBindings.findChildViewById(rootView, id);
            if (notificationSettingsChatRequestsSwitch == null) {
                break missingId;
            }
            id = R.id.notificationSettingsPrivateMessageFollowersSwitch;
            SwitchCompat notificationSettingsPrivateMessageFollowersSwitch = ViewBindings.findChildViewById(rootView, id);
            if (notificationSettingsPrivateMessageFollowersSwitch == null) {
                break missingId;
            }
            id = R.id.notificationSettingsPrivateMsgsOnLabel;
            TextView notificationSettingsPrivateMsgsOnLabel = ViewBindings.findChildViewById(rootView, id);
            if (notificationSettingsPrivateMsgsOnLabel == null) {
                break missingId;
            }
            id = R.id.notificationSettingsPrivateMsgsOnSwitch;
            SwitchCompat notificationSettingsPrivateMsgsOnSwitch = ViewBindings.findChildViewById(rootView, id);
            if (notificationSettingsPrivateMsgsOnSwitch == null) {
                break missingId;
            }
            id = R.id.privateMessagesOffMessage;
            TextView privateMessagesOffMessage = ViewBindings.findChildViewById(rootView, id);
            if (privateMessagesOffMessage == null) {
                break missingId;
            }
            id = R.id.privateNotificationsRow;
            TextView privateNotificationsRow = ViewBindings.findChildViewById(rootView, id);
            if (privateNotificationsRow == null) {
                break missingId;
            }
            id = R.id.settingsContent;
            LinearLayout settingsContent = ViewBindings.findChildViewById(rootView, id);
            if (settingsContent == null) {
                break missingId;
            }
            // Reached only when all eleven lookups returned non-null; the FrameLayout cast throws
            // ClassCastException if the root is of another type.
            return new NotificationSettingsBinding((FrameLayout) rootView, chatRequestSwitch, followLFRow, loadingView, notificationSettingsChatRequestsLabel, notificationSettingsChatRequestsSwitch, notificationSettingsPrivateMessageFollowersSwitch, notificationSettingsPrivateMsgsOnLabel, notificationSettingsPrivateMsgsOnSwitch, privateMessagesOffMessage, privateNotificationsRow, settingsContent);
        }
        // Turns the id that failed into its package:type/entry name, so a layout change that drops
        // or renames one of these ids fails here at bind time with that view named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
