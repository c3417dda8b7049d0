/*
 * Holds the views of the messages settings screen as typed fields, so the screen reaches each one
 * without looking it up itself. The constructor only stores what it is given. The static inflate
 * leaves building the layout and finding every view to MessagesSettingsBindingInflater's shared
 * instance, then casts its untyped result back to this class.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of the messages settings screen (layout fragment_messages_settings), as the view-binding
 * generator writes them; MessagesSettingsBindingInflater looks them up.
 */
public final class MessagesSettingsBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, as ViewBinding requires; the other views are
     * public final fields that MessagesSettingsFragment reads directly.
     */
    private final ConstraintLayout rootView;
    public final AppCompatImageView backButton;
    /**
     * Each switch has a progress bar of its own: the fragment shows the tapped switch's bar while
     * the change is sent, and hides all three once settings arrive.
     */
    public final ProgressBar grossTipAmountLoading;
    public final View grossTipAmountSeparator;
    public final SwitchCompat grossTipAmountSwitch;
    public final ProgressBar messagePopupLoading;
    public final SwitchCompat messagePopupSwitch;
    public final ProgressBar tipCorrespondenceLoading;
    public final View tipCorrespondenceSeparator;
    public final SwitchCompat tipCorrespondenceSwitch;

    public MessagesSettingsBinding(ConstraintLayout rootView, AppCompatImageView backButton, ProgressBar grossTipAmountLoading,
            View grossTipAmountSeparator, SwitchCompat grossTipAmountSwitch, ProgressBar messagePopupLoading,
            SwitchCompat messagePopupSwitch, ProgressBar tipCorrespondenceLoading, View tipCorrespondenceSeparator,
            SwitchCompat tipCorrespondenceSwitch) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.grossTipAmountLoading = grossTipAmountLoading;
        this.grossTipAmountSeparator = grossTipAmountSeparator;
        this.grossTipAmountSwitch = grossTipAmountSwitch;
        this.messagePopupLoading = messagePopupLoading;
        this.messagePopupSwitch = messagePopupSwitch;
        this.tipCorrespondenceLoading = tipCorrespondenceLoading;
        this.tipCorrespondenceSeparator = tipCorrespondenceSeparator;
        this.tipCorrespondenceSwitch = tipCorrespondenceSwitch;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MessagesSettingsBinding inflate(LayoutInflater inflater) {
        // If the inflater's function returns anything other than this binding, the cast throws a
        // ClassCastException.
        return (MessagesSettingsBinding) MessagesSettingsBindingInflater.instance.invoke(inflater);
    }
}
