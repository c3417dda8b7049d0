/*
 * Handles taps on the user settings screen: one listener class serves many rows, and the action
 * number given at construction picks what a tap does. Most actions reach the fragment's
 * UserSettingsViewModel. They either push a new screen with a slide-right transition through the
 * navigator's activity, switch the view model's mode, emit a ViewEvent, or show a dialog. Action 2
 * uses a tap-count gesture that toggles debug logging in shared preferences, and action 0 sends
 * the current log file on the view model's event channel. Any number without its own case falls
 * through to the logout confirmation.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.BundleKt;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.usersettings.ui.UserSettingsViewModel;

import kotlin.TuplesKt;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.concurrent.TimeUnit;

public final class SettingsClickListener implements View.OnClickListener
{
    /**
     * Selects the branch in onClick; values 0 to 20 have dedicated cases, and any other value,
     * including negatives, triggers the logout prompt.
     */
    public final int action;
    /**
     * The owning screen; its view model and strings are looked up on each click rather than
     * captured here.
     */
    public final UserSettingsFragment fragment;

    public SettingsClickListener(final UserSettingsFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final int action = this.action;
        final UserSettingsFragment fragment = this.fragment;
        switch (action) {
            // Catch-all branch: shows a logout confirmation with an empty title and passes a
            // DeferredViewModelAction with code 1 as the dialog's action, so the logout step is
            // not run directly here.
            default: {
                final UserSettingsViewModel viewModel = (UserSettingsViewModel)fragment.getViewModel();
                final String message = fragment.getString(R.string.logout_confirmation_text);
                final String confirmText = fragment.getString(R.string.logout_text);
                final String cancelText = fragment.getString(R.string.cancel_button);
                viewModel.navigator.showAlertDialog("", message, confirmText, cancelText, new DeferredViewModelAction(viewModel, 1));
                return;
            }
            case 20: {
                // If the navigator returns no activity, the tap does nothing; every screen-push
                // case below repeats this guard.
                final AppCompatActivity activity = ((UserSettingsViewModel)fragment.getViewModel()).navigator.getActivity();
                if (activity != null) {
                    FragmentNavigation.addFragmentSlideRight(activity, new TermsAndConditionsFragment(), "TermsAndConditionsFragment");
                }
                return;
            }
            case 19: {
                final AppCompatActivity activity = ((UserSettingsViewModel)fragment.getViewModel()).navigator.getActivity();
                if (activity != null) {
                    FragmentNavigation.addFragmentSlideRight(activity, new CalendarFragment(), "CalendarFragment");
                }
                return;
            }
            case 18: {
                final AppCompatActivity activity = ((UserSettingsViewModel)fragment.getViewModel()).navigator.getActivity();
                if (activity != null) {
                    // The tag differs from the fragment's class name, so any lookup of this screen
                    // by tag must use this exact string; the same applies to the tags passed in
                    // cases 16, 14 and 6.
                    FragmentNavigation.addFragmentSlideRight(activity, new LiveRecordedVideosFragment(), "LiveRecordingFragment");
                }
                return;
            }
            case 17: {
                AppNavigator.openMediaCloud(((UserSettingsViewModel)fragment.getViewModel()).navigator, (java.util.List)null, false, 255);
                return;
            }
            case 16: {
                final AppCompatActivity activity = ((UserSettingsViewModel)fragment.getViewModel()).navigator.getActivity();
                if (activity != null) {
                    FragmentNavigation.addFragmentSlideRight(activity, new AudioStoreFragment(), "AudioStoreHostFragment");
                }
                return;
            }
            case 15: {
                final UserSettingsViewModel viewModel = (UserSettingsViewModel)fragment.getViewModel();
                // On armeabi-only devices, openGoLive is not called; TRUE is sent on the result
                // channel instead. Cases 7 and 4 repeat this check, and case 4 passes true to
                // openGoLive where cases 15 and 7 pass false.
                if (AbiUtils.isArmeabiOnly()) {
                    viewModel.resultChannel.send(new ResultWrapper(Boolean.TRUE));
                }
                else {
                    viewModel.navigator.openGoLive(false);
                }
                return;
            }
            case 14: {
                final AppCompatActivity activity = ((UserSettingsViewModel)fragment.getViewModel()).navigator.getActivity();
                if (activity != null) {
                    FragmentNavigation.addFragmentSlideRight(activity, new UsersCustomGroupsFragment(), "FansMainPageFragment");
                }
                return;
            }
            case 13: {
                final AppCompatActivity activity = ((UserSettingsViewModel)fragment.getViewModel()).navigator.getActivity();
                if (activity != null) {
                    // The mass-message screen is built through its factory with all nine arguments
                    // null.
                    FragmentNavigation.addFragmentSlideRight(activity, MassMessageFragment.newScheduledPostDialog(null, null, null, null, null, null, null, null, null), "MassMessageFragment");
                }
                return;
            }
            case 12: {
                final AppCompatActivity activity = ((UserSettingsViewModel)fragment.getViewModel()).navigator.getActivity();
                if (activity != null) {
                    FragmentNavigation.addFragmentSlideRight(activity, new UserGeneralSettingsFragment(), "UserGeneralSettingsFragment");
                }
                return;
            }
            case 11: {
                ((UserSettingsViewModel)fragment.getViewModel()).navigator.openEditProfile();
                return;
            }
            case 10: {
                ((UserSettingsViewModel)fragment.getViewModel()).setMode(1);
                return;
            }
            case 9: {
                ((UserSettingsViewModel)fragment.getViewModel()).setMode(2);
                return;
            }
            case 8: {
                ((UserSettingsViewModel)fragment.getViewModel()).setMode(0);
                return;
            }
            case 7: {
                final UserSettingsViewModel viewModel = (UserSettingsViewModel)fragment.getViewModel();
                if (AbiUtils.isArmeabiOnly()) {
                    viewModel.resultChannel.send(new ResultWrapper(Boolean.TRUE));
                }
                else {
                    viewModel.navigator.openGoLive(false);
                }
                return;
            }
            case 6: {
                final AppCompatActivity activity = ((UserSettingsViewModel)fragment.getViewModel()).navigator.getActivity();
                if (activity != null) {
                    FragmentNavigation.addFragmentSlideRight(activity, new ComposeHiltFragment(), "LegalFragment");
                }
                return;
            }
            case 5: {
                final String message = fragment.getString(R.string.hide_top_percent_badge_confirmation_text);
                final String title = fragment.getString(R.string.hide_top_percent_badge_confirmation_title);
                final ConfirmAction confirmAction = ConfirmAction.HIDE_BADGE;
                final String hideText = fragment.getString(R.string.hide_top_percent_badge_confirmation_hide_text);
                final String cancelText = fragment.getString(R.string.hide_top_percent_badge_confirmation_cancel_text);
                final ConfirmationDialogFragment confirmationDialogFragment = new ConfirmationDialogFragment();
                // The argument keys must match the ones ConfirmationDialogFragment reads. The
                // title and message are set through bundleOf, and the remaining three are added to
                // the same bundle afterwards.
                final Bundle bundle = BundleKt.bundleOf(TuplesKt.to("mdf.titleArgument.key", title), TuplesKt.to("mdf.messageArgument.key", message));
                // putSerializable keeps the ConfirmAction in the fragment arguments, which Android
                // keeps when it recreates the dialog.
                bundle.putSerializable("mdf.actionArgument.key", confirmAction);
                bundle.putString("mdf.positiveButtonTextArgument.key", hideText);
                bundle.putString("mdf.negativeButtonTextArgument.key", cancelText);
                confirmationDialogFragment.setArguments(bundle);
                // Shown as the screen's child, so the dialog finds the screen as its listener (onConfirmed).
                confirmationDialogFragment.show(fragment.getChildFragmentManager(), "ConfirmationMessageDialogFragment");
                return;
            }
            case 4: {
                final UserSettingsViewModel viewModel = (UserSettingsViewModel)fragment.getViewModel();
                if (AbiUtils.isArmeabiOnly()) {
                    viewModel.resultChannel.send(new ResultWrapper(Boolean.TRUE));
                }
                else {
                    viewModel.navigator.openGoLive(true);
                }
                return;
            }
            case 3: {
                ((UserSettingsViewModel)fragment.getViewModel()).emit(new ViewEvent(14));
                return;
            }
            case 2: {
                final UserSettingsViewModel viewModel = (UserSettingsViewModel)fragment.getViewModel();
                final AppPrefsCameraHelper prefsHelper = viewModel.prefsHelper;
                // If debug logs are not yet activated, taps count toward activation. If they
                // already are, one tap turns off both the activation and enabled flags.
                if (!prefsHelper.primary.getBoolean(".debugLogsActivate.key", false)) {
                    final Disposable debugObserver = viewModel.debugObserver;
                    if (debugObserver != null) {
                        // Cancels the previous tap's pending timer, so a new two-second window
                        // starts from this tap.
                        debugObserver.dispose();
                    }
                    // Debug logs are unlocked after seven taps, each within two seconds of the last
                    if (++viewModel.retryCount < 7) {
                        // Example: the first tap raises retryCount to 1 and schedules the timer.
                        // The seventh tap in a streak raises it to 7 and takes the else branch
                        // instead, with no timer scheduled.
                        viewModel.debugObserver = Observable.timer(2L, TimeUnit.SECONDS).subscribe(new UserSettingsConsumer(viewModel, 0), MultiCallbackHandler.LOG_ERROR);
                    }
                    else {
                        // Seventh tap: saves activation, resets the count to 0 so the next streak
                        // starts from zero, then emits event 17.
                        final SharedPreferences.Editor editor = prefsHelper.primary.edit();
                        editor.putBoolean(".debugLogsActivate.key", true);
                        editor.apply();
                        viewModel.retryCount = 0;
                        viewModel.emit(new ViewEvent(17));
                    }
                }
                else {
                    // Deactivation uses two separate editors. Each apply commits its own flag, so
                    // both end up false, and then the count is reset and event 13 is emitted.
                    final SharedPreferences.Editor activateEditor = prefsHelper.primary.edit();
                    activateEditor.putBoolean(".debugLogsActivate.key", false);
                    activateEditor.apply();
                    final SharedPreferences.Editor enableEditor = prefsHelper.primary.edit();
                    enableEditor.putBoolean(".debugLogsEnabled.key", false);
                    enableEditor.apply();
                    viewModel.retryCount = 0;
                    viewModel.emit(new ViewEvent(13));
                }
                return;
            }
            case 1: {
                final AppCompatActivity activity = ((UserSettingsViewModel)fragment.getViewModel()).navigator.getActivity();
                if (activity != null) {
                    FragmentNavigation.addFragmentSlideRight(activity, new PostLabelsFragment(), "PostLabelsFragment");
                }
                return;
            }
            case 0: {
                final UserSettingsViewModel viewModel = (UserSettingsViewModel)fragment.getViewModel();
                final EventChannel eventChannel = viewModel.eventChannel;
                final StorageLocation storageLocation = viewModel.storageLocation;
                // prepare is called first, so directory and fileName are read only after it has
                // run.
                storageLocation.prepare();
                // Sends the log file, then clears only the logging-enabled flag; unlike
                // deactivation in case 2, the activation flag is left set.
                eventChannel.send(new File(storageLocation.directory, storageLocation.fileName));
                final SharedPreferences.Editor editor = viewModel.prefsHelper.primary.edit();
                editor.putBoolean(".debugLogsEnabled.key", false);
                editor.apply();
                viewModel.emit(new ViewEvent(16));
                return;
            }
        }
    }
}
