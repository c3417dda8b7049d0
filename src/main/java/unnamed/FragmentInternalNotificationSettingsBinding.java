/*
 * Holds the views of a notification settings screen: a back button and six pairs of a ProgressBar
 * and a SwitchCompat, one pair each for comments, new subscribers, reactions, replies, sales and
 * tips. The constructor stores every view it is handed without checks, and getRoot exposes the
 * ConstraintLayout root. inflate leaves the lookup to
 * InternalNotificationSettingsInflater.INSTANCE and casts what it returns, so the views are found
 * there and not in this class.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The view binding of fragment_internal_notification_settings. */
public final class FragmentInternalNotificationSettingsBinding implements RootViewProvider {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView backButton;
    /**
     * Each loading ProgressBar is declared just before the switch for the same topic, and the
     * constructor takes them in that same order: loading bar, then switch.
     */
    @NonNull
    public final ProgressBar commentsNotificationsLoading;
    @NonNull
    public final SwitchCompat commentsNotificationsSwitch;
    @NonNull
    public final ProgressBar newSubscriberNotificationsLoading;
    @NonNull
    public final SwitchCompat newSubscriberNotificationsSwitch;
    @NonNull
    public final ProgressBar reactionsNotificationsLoading;
    @NonNull
    public final SwitchCompat reactionsNotificationsSwitch;
    @NonNull
    public final ProgressBar replyNotificationsLoading;
    @NonNull
    public final SwitchCompat replyNotificationsSwitch;
    @NonNull
    public final ProgressBar salesNotificationsLoading;
    @NonNull
    public final SwitchCompat salesNotificationsSwitch;
    @NonNull
    public final ProgressBar tipsNotificationsLoading;
    @NonNull
    public final SwitchCompat tipsNotificationsSwitch;

    /**
     * Argument order matters. After the root and the back button, twelve views alternate between
     * loading bar and switch, topic by topic. Swapping two switches, or two loading bars, still
     * compiles but wires the wrong views to the fields.
     */
    public FragmentInternalNotificationSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView backButton, @NonNull ProgressBar commentsNotificationsLoading, @NonNull SwitchCompat commentsNotificationsSwitch, @NonNull ProgressBar newSubscriberNotificationsLoading, @NonNull SwitchCompat newSubscriberNotificationsSwitch, @NonNull ProgressBar reactionsNotificationsLoading, @NonNull SwitchCompat reactionsNotificationsSwitch, @NonNull ProgressBar replyNotificationsLoading, @NonNull SwitchCompat replyNotificationsSwitch, @NonNull ProgressBar salesNotificationsLoading, @NonNull SwitchCompat salesNotificationsSwitch, @NonNull ProgressBar tipsNotificationsLoading, @NonNull SwitchCompat tipsNotificationsSwitch) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.commentsNotificationsLoading = commentsNotificationsLoading;
        this.commentsNotificationsSwitch = commentsNotificationsSwitch;
        this.newSubscriberNotificationsLoading = newSubscriberNotificationsLoading;
        this.newSubscriberNotificationsSwitch = newSubscriberNotificationsSwitch;
        this.reactionsNotificationsLoading = reactionsNotificationsLoading;
        this.reactionsNotificationsSwitch = reactionsNotificationsSwitch;
        this.replyNotificationsLoading = replyNotificationsLoading;
        this.replyNotificationsSwitch = replyNotificationsSwitch;
        this.salesNotificationsLoading = salesNotificationsLoading;
        this.salesNotificationsSwitch = salesNotificationsSwitch;
        this.tipsNotificationsLoading = tipsNotificationsLoading;
        this.tipsNotificationsSwitch = tipsNotificationsSwitch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Inflates the layout; null when it lacks one of the views. */
    @Nullable
    public static FragmentInternalNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // The cast lets a null from invoke through unchanged, which fits the @Nullable on this
        // method. A non-null object of another type would throw ClassCastException.
        return (FragmentInternalNotificationSettingsBinding) InternalNotificationSettingsInflater.INSTANCE.invoke(inflater);
    }
}
