/*
 * Routes the profile-editing screen's callbacks through one Function1 whose behaviour is picked by
 * caseId. Most cases take a value typed in the UI (a social link, nickname, display name or
 * price), check it against a pattern or wrap it, and hand an update lambda to the view model
 * through observeViewState. Case 5 also sends the value to the settings service and subscribes to
 * the reply. Other cases react to view model output: they toggle the loading bar, show snackbars,
 * switch the cover image and scroll behaviour from a ProfileEditState effect, or open a
 * confirmation dialog. The binding is null-checked before each use, so a call with no binding only
 * skips the view work.
 */
package unnamed;

import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel;
import com.valvodor.loyalfanscreator.editprofile.ui.fragment.EditProfileViewModel;

import androidx.core.os.BundleKt;

import java.util.Locale;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

public final class EditProfileActionHandler implements Function1 {

    // Selects which of the fragment's callbacks this instance handles.
    public final int caseId;

    /**
     * Every case reads this fragment's view model, binding or strings.
     */
    public final EditProfileFragment fragment;

    public EditProfileActionHandler(final EditProfileFragment fragment, final int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    /**
     * Casts o to the type the chosen case expects, so a value of the wrong type fails with
     * ClassCastException. Returns Unit.INSTANCE, except that case 7 returns null after reporting
     * an unknown effect.
     */
    @Override
    public final Object invoke(final Object o) {
        final int caseId = this.caseId;
        // Only case 6 uses this id, as the snackbar text when its flag is false.
        final int generalErrorRes = R.string.general_error_message;
        final EditProfileFragment fragment = this.fragment;
        switch (caseId) {
            case 0: {
                // getClass() throws NullPointerException on a null argument, so a null link stops
                // here, before the cast or the pattern check.
                o.getClass();
                final String url = (String) o;
                final EditProfileViewModel editProfileViewModel = (EditProfileViewModel) fragment.getViewModel();
                final Locale root = Locale.ROOT;
                root.getClass();
                // Lower-casing with Locale.ROOT gives the same result in every device language, so
                // the patterns only need lower-case host names. The url as typed, not this copy,
                // is what gets logged and passed on.
                final String lowerCase = url.toLowerCase(root);
                lowerCase.getClass();
                final boolean matches = new Regex("^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/[a-zA-Z0-9_-]+$").matches(lowerCase);
                AppLogger.instance.log("===> youtube: " + url + " :: " + matches);
                // The match flag travels with the raw url. The last argument is a per-network
                // number: 2 here, 1 for TikTok, 0 for Twitter/X, 3 for Instagram and 4 for
                // Facebook.
                editProfileViewModel.observeViewState(new EditProfileUrlUpdater(url, matches, editProfileViewModel, 2));
                return Unit.INSTANCE;
            }
            case 1: {
                o.getClass();
                final String url = (String) o;
                final EditProfileViewModel editProfileViewModel = (EditProfileViewModel) fragment.getViewModel();
                final Locale root = Locale.ROOT;
                root.getClass();
                final String lowerCase = url.toLowerCase(root);
                lowerCase.getClass();
                // The handle after "@" must have 2 to 14 characters: "tiktok.com/@ab" matches,
                // while "tiktok.com/@a" and a 15-character handle fail.
                final boolean matches = new Regex("^(http(s)?:\\/\\/)?((w){3}.)?tiktok\\.com\\/@([a-zA-Z0-9_-]{2,14})$").matches(lowerCase);
                AppLogger.instance.log("===> tiktok: " + url + " :: " + matches);
                editProfileViewModel.observeViewState(new EditProfileUrlUpdater(url, matches, editProfileViewModel, 1));
                return Unit.INSTANCE;
            }
            case 2: {
                // loading.getClass() runs only inside the binding check, so a null value throws
                // only when a binding exists.
                final Boolean loading = (Boolean) o;
                final SettingsScreenBinding editProfileBinding = fragment.getBinding();
                if (editProfileBinding != null) {
                    final ProgressBar loadingBar = editProfileBinding.contentContainer;
                    loading.getClass();
                    ViewUtils2.setVisible(loadingBar, loading);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                o.getClass();
                final String subscriptionPrice = (String) o;
                final BaseViewModel editProfileViewModel = (EditProfileViewModel) fragment.getViewModel();
                // No pattern is checked in this case; the raw price text goes to the lambda
                // together with its view model.
                editProfileViewModel.observeViewState(new DispatchingLambda3(14, subscriptionPrice, editProfileViewModel));
                return Unit.INSTANCE;
            }
            case 4: {
                o.getClass();
                final String nickname = (String) o;
                final BaseViewModel editProfileViewModel = (EditProfileViewModel) fragment.getViewModel();
                // The pattern allows letters, digits, "_" and "-". "fan_01" matches with a length
                // of 6, and "fan 01" fails because of the space. An empty string also matches,
                // because of "*", and arrives with a length of 0.
                editProfileViewModel.observeViewState(new DispatchingLambda(nickname, editProfileViewModel, new Regex("^[A-Za-z0-9_-]*$"), nickname.length(), 1));
                return Unit.INSTANCE;
            }
            case 5: {
                // (long) o casts to Long and then unboxes, so a null or non-Long argument throws
                // here.
                final long longValue = (long) o;
                final EditProfileViewModel editProfileViewModel = (EditProfileViewModel) fragment.getViewModel();
                // The local state is updated with the value before the request below is sent.
                editProfileViewModel.observeViewState(new PriceUpdateAction(longValue, 2));
                final FanRepository permissionChecker = editProfileViewModel.getPermissionChecker();
                permissionChecker.getClass();
                final SettingsApi settingsApi = permissionChecker.api;
                final String valueOf = String.valueOf(longValue);
                settingsApi.getClass();
                valueOf.getClass();
                // The value is sent as decimal text (for example 42 becomes "42"), and the reply
                // is mapped with the generic success mapper. subscribeWithCallbacks then runs
                // StateActionFunction 14 or 15 on the outcome.
                editProfileViewModel.subscribeWithCallbacks(settingsApi.service.deleteProfileKeyword(valueOf).map(ResponseMapper.genericSuccessMapper), new StateActionFunction(14), new StateActionFunction(15));
                return Unit.INSTANCE;
            }
            case 6: {
                final Boolean uploaded = (Boolean) o;
                final SettingsScreenBinding editProfileBinding2 = fragment.getBinding();
                if (editProfileBinding2 != null) {
                    // true shows the photo-on-review notice; false shows the general error
                    // message.
                    ViewUtils2.showSnackbar(editProfileBinding2.detailScrollView, uploaded ? R.string.profile_photo_on_review : generalErrorRes);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                // Branches on the effect type. The cover image is reloaded only in the no-op and
                // success branches, and each known branch sets the two upload-state flags its own
                // way.
                final ProfileEditState profileEditState = (ProfileEditState) o;
                final ProfileUpdate effect = profileEditState.getEffect();
                // With a no-op effect, both flags are cleared, the view scrolls to the top, nested
                // scrolling is turned off and the cover comes from the state's stored image.
                if (effect instanceof NoOpEffect) {
                    fragment.updateImageUploadState(false, false);
                    final SettingsScreenBinding editProfileBinding3 = fragment.getBinding();
                    if (editProfileBinding3 != null) {
                        editProfileBinding3.scrollView.scrollTo(0, 0);
                    }
                    final SettingsScreenBinding editProfileBinding4 = fragment.getBinding();
                    if (editProfileBinding4 != null) {
                        editProfileBinding4.scrollView.setNestedScrollingEnabled(false);
                    }
                    final SettingsScreenBinding editProfileBinding5 = fragment.getBinding();
                    if (editProfileBinding5 != null) {
                        ImageLoader.loadImage(editProfileBinding5.coverImage, profileEditState.getCoverImage(), null);
                    }
                }
                else if (effect instanceof ProfileEditSuccess) {
                    // On success, the first flag is set and nested scrolling is turned back on.
                    // The cover is loaded from the effect's uri through String.valueOf, so a null
                    // uri becomes the text "null" and does not throw.
                    final SettingsScreenBinding editProfileBinding6 = fragment.getBinding();
                    if (editProfileBinding6 != null) {
                        editProfileBinding6.scrollView.scrollTo(0, 0);
                    }
                    fragment.updateImageUploadState(true, false);
                    final SettingsScreenBinding editProfileBinding7 = fragment.getBinding();
                    if (editProfileBinding7 != null) {
                        editProfileBinding7.scrollView.setNestedScrollingEnabled(true);
                    }
                    final SettingsScreenBinding editProfileBinding8 = fragment.getBinding();
                    if (editProfileBinding8 != null) {
                        ImageLoader.loadImage(editProfileBinding8.coverImage, String.valueOf(effect.getUri()), null);
                    }
                }
                else if (effect instanceof ProfileUploading) {
                    // An upload in progress sets only the second flag; the cover and the scroll
                    // position stay as they are.
                    fragment.updateImageUploadState(false, true);
                }
                else if (effect instanceof ProfileEditError) {
                    fragment.updateImageUploadState(false, false);
                    final SettingsScreenBinding editProfileBinding9 = fragment.getBinding();
                    if (editProfileBinding9 != null) {
                        final NestedScrollView detailScrollView = editProfileBinding9.detailScrollView;
                        String message;
                        // isCover selects the cover-on-review text; any other error shows the
                        // general message.
                        if (((ProfileEditError) effect).isCover) {
                            message = fragment.getString(R.string.cover_photo_on_review);
                        }
                        else {
                            message = fragment.getString(R.string.general_error_message);
                        }
                        message.getClass();
                        ViewUtils2.showSnackbarWithAction(detailScrollView, message, null);
                    }
                }
                else {
                    // An effect outside the four known types is reported, and invoke returns null
                    // instead of Unit.
                    ErrorReporter.noWhenBranchMatched();
                    return null;
                }
                return Unit.INSTANCE;
            }
            case 8: {
                final Boolean b3 = (Boolean) o;
                final String message = fragment.getString(R.string.change_subscription_price_message);
                message.getClass();
                final String title = fragment.getString(R.string.change_subscription_price_title);
                // The dialog is configured only through Bundle arguments under the mdf.* keys:
                // title, message, both button labels and UPDATE_PRICE as the action.
                final ConfirmationDialogFragment customMessageDialogFragment = new ConfirmationDialogFragment();
                final Bundle arguments = BundleKt.bundleOf(TuplesKt.to("mdf.titleArgument.key", title), TuplesKt.to("mdf.messageArgument.key", message));
                arguments.putString("mdf.positiveButtonTextArgument.key", fragment.getString(R.string.change_subscription_price_update_text));
                arguments.putString("mdf.negativeButtonTextArgument.key", fragment.getString(R.string.change_subscription_price_leave_text));
                arguments.putSerializable("mdf.actionArgument.key", ConfirmAction.UPDATE_PRICE);
                customMessageDialogFragment.setArguments(arguments);
                // Update sends the typed price.
                customMessageDialogFragment.setListener(action -> ((EditProfileViewModel) fragment.getViewModel()).updateSubscriptionPrice());
                customMessageDialogFragment.show(fragment.getParentFragmentManager(), "CustomMessageDialogFragment");
                return Unit.INSTANCE;
            }
            case 9: {
                o.getClass();
                final String displayName = (String) o;
                final BaseViewModel editProfileViewModel = (EditProfileViewModel) fragment.getViewModel();
                // Only letters and digits are allowed, so "_" and "-" fail here even though the
                // nickname pattern accepts them. "Anna Lee" fails because of the space, and an
                // empty string matches.
                editProfileViewModel.observeViewState(new MultiActionLambda(displayName, editProfileViewModel, new Regex("^[A-Za-z0-9]*$"), 18));
                return Unit.INSTANCE;
            }
            case 10: {
                o.getClass();
                final String url = (String) o;
                final EditProfileViewModel editProfileViewModel = (EditProfileViewModel) fragment.getViewModel();
                final Locale root = Locale.ROOT;
                root.getClass();
                final String lowerCase = url.toLowerCase(root);
                lowerCase.getClass();
                // "facebook.com/my_page" matches; "facebook.com/my.page" fails because a dot is
                // not allowed in the final segment.
                final boolean matches = new Regex("^(http(s)?:\\/\\/)?((w){3}.)?facebook\\.com\\/[a-zA-Z0-9_-]+$").matches(lowerCase);
                AppLogger.instance.log("===> fb: " + url + " :: " + matches);
                editProfileViewModel.observeViewState(new EditProfileUrlUpdater(url, matches, editProfileViewModel, 4));
                return Unit.INSTANCE;
            }
            case 11: {
                o.getClass();
                final String url = (String) o;
                final EditProfileViewModel editProfileViewModel = (EditProfileViewModel) fragment.getViewModel();
                final Locale root = Locale.ROOT;
                root.getClass();
                final String lowerCase = url.toLowerCase(root);
                lowerCase.getClass();
                final boolean matches = new Regex("^(http(s)?:\\/\\/)?((w){3}\\.)?(twitter|x)\\.com\\/[a-zA-Z0-9_-]+$").matches(lowerCase);
                AppLogger.instance.log("===> twitter/x: " + url + " :: " + matches);
                editProfileViewModel.observeViewState(new EditProfileUrlUpdater(url, matches, editProfileViewModel, 0));
                return Unit.INSTANCE;
            }
            // Any caseId outside 0 to 11, including a negative one, ends up here and is treated as
            // an Instagram link.
            default: {
                o.getClass();
                final String url = (String) o;
                final EditProfileViewModel editProfileViewModel = (EditProfileViewModel) fragment.getViewModel();
                final Locale root = Locale.ROOT;
                root.getClass();
                final String lowerCase = url.toLowerCase(root);
                lowerCase.getClass();
                // "instagram.com/user" matches; a query string such as "?hl=en" makes the check
                // fail.
                final boolean matches = new Regex("^(http(s)?:\\/\\/)?((w){3}.)?instagram\\.com\\/[a-zA-Z0-9_-]+$").matches(lowerCase);
                AppLogger.instance.log("===> instagram: " + url + " :: " + matches);
                editProfileViewModel.observeViewState(new EditProfileUrlUpdater(url, matches, editProfileViewModel, 3));
                return Unit.INSTANCE;
            }
        }
    }
}
