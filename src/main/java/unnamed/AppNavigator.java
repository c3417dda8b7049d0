/*
 * Opens the app's screens, dialogs, share sheets and snackbars on the activity that
 * AppLifecycleTracker currently tracks, reached through getActivity. Most screens are fragments
 * built by class name with newScreen, given a Bundle of keyed arguments and pushed by
 * FragmentNavigation, either sliding right, sliding up or added in place. Dialogs are shown
 * through the support FragmentManager, and other activities are started by Intent. Callbacks that
 * a screen made by name needs are handed over with setCallback through reflection. The static
 * helpers take the navigator as their first argument and compute boolean options from bits of a
 * defaultFlag mask before opening the screen.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.medialib.model.VideoSideData;
import com.valvodor.loyalfanscreator.postlib.model.PostModel;
import com.valvodor.loyalfanscreator.postlib.model.PostVideo;
import com.valvodor.loyalfanscreator.usersettingslib.model.DiscountModel;
import com.valvodor.loyalfanscreator.usersettingslib.model.DiscountSummaryModel;
import com.valvodor.loyalfanscreator.usersettingslib.model.GlobalDiscountParams;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import static kotlin.TuplesKt.to;

/**
 * Screen navigation helpers. Each method acts on the currently tracked activity and does nothing
 * when there is none or it is not an AppCompatActivity. Argument null checks still throw before that.
 */
public final class AppNavigator {
    public final ChatSession host;

    /**
     * A null host is rejected at once, because throw null raises a NullPointerException.
     */
    public AppNavigator(ChatSession host) {
        if (host == null) {
            throw null;
        }
        this.host = host;
    }

    /**
     * Screens are made by class name through the activity's fragment factory, so the navigator
     * needs none of the screen classes to compile.
     */
    private static Fragment newScreen(FragmentActivity activity, String className) {
        // Uses the activity's own class loader and fragment factory, so any factory installed on
        // that activity builds the screen. An unknown class name makes instantiate throw rather
        // than return null.
        return activity.getSupportFragmentManager().getFragmentFactory().instantiate(activity.getClassLoader(), className);
    }

    /** Hands a screen made by name the callback it is opened with, through the screen's setter. */
    private static void setCallback(Fragment screen, String setter, Class<?> type, Object callback) {
        try {
            // getMethod finds only a public method whose single parameter is exactly type. The
            // setter must therefore be public and declared with that parameter type. The callback
            // may be null and is passed on as is.
            screen.getClass().getMethod(setter, type).invoke(screen, callback);
        } catch (ReflectiveOperationException e) {
            // Lookup, access and invocation failures, including an exception thrown inside the
            // setter, all surface as one unchecked exception. The caller stops before the screen
            // is shown.
            throw new IllegalStateException(e);
        }
    }

    public final void showAlertDialog(String title, String message, String positiveText, String negativeText, Function0 onPositiveClick) {
        // Only message is required. Title, button texts and onPositiveClick may be null;
        // showSimpleAlertDialog passes null for both the negative text and the callback.
        if (message == null) {
            throw null;
        }
        MessageDialogFragment2 dialog = new MessageDialogFragment2();
        // The argument keys carry the same mdf. prefix as in showConfirmationMessage, so both
        // dialogs read title, message and button texts under the same keys.
        Bundle args = BundleKt.bundleOf(to("mdf.titleArgument.key", title), to("mdf.messageArgument.key", message));
        args.putString("mdf.positiveButtonTextArgument.key", positiveText);
        args.putString("mdf.negativeButtonTextArgument.key", negativeText);
        dialog.setArguments(args);
        // The callback is attached before the activity lookup. With no activity, the dialog is
        // built and then dropped without being shown.
        dialog.setCallback(new CallbackHolder(onPositiveClick));
        
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager fragmentHost = activity.getSupportFragmentManager();
            if (fragmentHost != null) {
                // The tag lets the fragment manager find the shown dialog. Calling this twice adds
                // two dialogs under the same tag.
                dialog.show(fragmentHost, "AlertDialogFragment");
            }
        }
    }

    public final AppCompatActivity getActivity() {
        this.host.getClass();
        // Reads a static field kept by AppLifecycleTracker, so the result depends on which
        // activity is current at call time.
        Activity activity = AppLifecycleTracker.currentActivity;
        // A tracked activity that is not an AppCompatActivity yields null, as does having none at
        // all. Every caller in this class treats null as nothing to do.
        if (activity instanceof AppCompatActivity) {
            return (AppCompatActivity) activity;
        } else {
            return null;
        }
    }

    /**
     * Does nothing without an activity; otherwise goes back as the back button does.
     */
    public final void goBack() {
        ComponentActivity activity = getActivity();
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                // Runs the topmost enabled back callback if there is one. Otherwise it runs the
                // activity's default back handling, which can finish the activity when nothing is
                // left to pop.
                dispatcher.onBackPressed();
            }
        }
    }

    /**
     * The translucent media's sheet (openTranslucentMedia) was cancelled: its empty screen leaves the back stack as back does.
     */
    public final void notifyCancelled() {
        goBack();
    }

    /**
     * The media viewer over the pictures at these addresses (a comment's picture), on the first.
     */
    public final void showMedia(List<String> urls) {
        AppCompatActivity activity = getActivity();
        if (activity != null) {
            ArrayList<Object> media = new ArrayList<>();
            // Each address fills both picture fields of a MediaBundle with type image, and the
            // other two fields are left null. An empty list opens the viewer with no items. A null
            // list throws here, but only once an activity exists.
            for (String url : urls) media.add(new MediaBundle("image", url, url, null, null));
            activity.startActivity(new Intent(activity, com.valvodor.loyalfanscreator.ui.activity.media.MediaContentActivity.class)
                    .putExtra("mca.mediasBundle.key", new MediaContent(0, media)));
        }
    }

    public final void openBundlePreview(int selectedIndex, ArrayList previewItems, boolean isPurchased) {
        AppCompatActivity activity = getActivity();
        if (activity != null) {
            Fragment previewFragment = newScreen(activity, "unnamed.BundlePreviewFragment");
            Bundle args = new Bundle();
            // previewItems must hold Parcelable items. selectedIndex is stored under start_index
            // and isPurchased under is_preview_mode.
            args.putParcelableArrayList("preview_images", previewItems);
            args.putInt("start_index", selectedIndex);
            args.putBoolean("is_preview_mode", isPurchased);
            previewFragment.setArguments(args);
            FragmentNavigation.addFragmentSlideRight(activity, previewFragment, "BundlePreviewFragment");
        }
    }

    public final void openCreatePost() {
        AppCompatActivity activity = getActivity();
        if (activity != null) {
            // Opens the post screen with no arguments. openEditPost opens the same class with
            // edit_post_key set.
            FragmentNavigation.addFragmentSlideRight(activity, newScreen(activity, "unnamed.CreatePostFragment"), "CreatePostScreen");
        }
    }

    public final void openCreateStory(String mediaPath, String mediaType, boolean isVideo, VideoSideData videoSideData, String videoRefId) {
        if (mediaPath == null) {
            throw null;
        }
        if (mediaType == null) {
            throw null;
        }
        AppCompatActivity activity = getActivity();
        if (activity != null) {
            Fragment storyFragment = newScreen(activity, "unnamed.StoryStyleFragment");
            // mediaPath and mediaType go under keys that start with a dot. isVideo is stored under
            // .isFromMediaCloud.key. videoSideData and videoRefId may be null, as
            // openCreateStoryWithImage passes them.
            Bundle args = BundleKt.bundleOf(to(".StoryMedia.key", mediaPath), to(".MediaType.key", mediaType));
            args.putBoolean(".isFromMediaCloud.key", isVideo);
            args.putParcelable(".videoSideData.key", videoSideData);
            args.putString(".videoFileId.key", videoRefId);
            storyFragment.setArguments(args);
            FragmentNavigation.addFragmentSlideRight(activity, storyFragment, "CreateStoryFragment");
        }
    }

    public final void openEditProfile() {
        AppCompatActivity activity = getActivity();
        if (activity != null) {
            FragmentNavigation.addFragmentSlideRight(activity, newScreen(activity, "unnamed.EditProfileFragment"), "EditProfileFragment");
        }
    }

    public final void openGlobalDiscount(GlobalDiscountParams params) {
        AppCompatActivity activity = getActivity();
        if (activity != null) {
            Fragment discountFragment = newScreen(activity, "unnamed.NewGlobalDiscountFragment");
            Bundle args = new Bundle();
            // params may be null here. openEditGlobalDiscount always passes one it has filled.
            args.putParcelable("globalDiscountParams.key", params);
            discountFragment.setArguments(args);
            FragmentNavigation.addFragmentSlideRight(activity, discountFragment, "NewGlobalDiscountFragment");
        }
    }

    /** Goes back one screen, as goBack does. */
    public final void navigateUp() {
        goBack();
    }

    /** Opens a video's discounts for editing, with the keys EditDiscountsSummaryViewModel reads. */
    public final void openEditDiscountsSummary(DiscountSummaryModel summary) {
        AppCompatActivity activity = getActivity();
        if (activity != null) {
            Fragment screen = newScreen(activity, "unnamed.EditDiscountsSummaryFragment");
            Bundle args = new Bundle();
            // summary, its post and its discount list must be non-null, or this throws once an
            // activity exists. Only the video object may be missing, in which case the poster key
            // holds null.
            args.putString("summaryDiscountId.key", summary.getPost().getId());
            PostVideo video = summary.getPost().getVideoObject();
            args.putString("videoImageUrl.key", video != null ? video.getPoster() : null);
            args.putString("videoName.key", summary.getPost().getTitle());
            // toArray with an empty DiscountModel array returns a new array of the list's size.
            // putParcelableArray takes an array, not a list.
            args.putParcelableArray("discounts.key", summary.getDiscounts().toArray(new DiscountModel[0]));
            screen.setArguments(args);
            FragmentNavigation.addFragmentSlideRight(activity, screen, "EditDiscountsSummaryFragment");
        }
    }

    /** Opens the new video store discount screen for the summary's video. */
    public final void openVideoDiscounts(DiscountSummaryModel summary) {
        AppCompatActivity activity = getActivity();
        if (activity != null) {
            Fragment screen = newScreen(activity, "unnamed.NewVideoStoreDiscountFragment");
            Bundle args = new Bundle();
            ArrayList<PostModel> videos = new ArrayList<>();
            // The single post is wrapped in a one-item list because the screen reads a list of
            // selected videos.
            videos.add(summary.getPost());
            args.putParcelableArrayList("selectedVideos.key", videos);
            screen.setArguments(args);
            FragmentNavigation.addFragmentSlideRight(activity, screen, "NewVideoStoreDiscountFragment");
        }
    }

    /** Opens a fan's discount in the fan discount form, with the keys NewFanDiscountViewModel reads. */
    public final void openEditFanDiscount(FanDiscountModel discount) {
        AppCompatActivity activity = getActivity();
        if (activity != null) {
            Fragment screen = newScreen(activity, "unnamed.NewFanDiscountFragment");
            Bundle args = new Bundle();
            args.putString("discountId.key", discount.getId());
            args.putString("userId.key", discount.getUserId());
            args.putString("userName.key", discount.getDisplayName());
            args.putString("userSlug.key", discount.getUserSlug());
            args.putString("userImage.key", discount.getUserImageUrl());
            args.putInt("discountPercent.key", discount.getDiscountPercent());
            // The dates are optional. When one is missing its key is left out of the bundle
            // instead of being stored as null.
            if (discount.getStartDate() != null) {
                args.putSerializable("startDate.key", discount.getStartDate().getDate());
            }
            if (discount.getEndDate() != null) {
                args.putSerializable("endDate.key", discount.getEndDate().getDate());
            }
            screen.setArguments(args);
            FragmentNavigation.addFragmentSlideRight(activity, screen, "NewFanDiscountFragment");
        }
    }

    /** A fan's discount is removed from its form, so this opens the same form. */
    public final void openDeleteFanDiscount(FanDiscountModel discount) {
        openEditFanDiscount(discount);
    }

    /** Opens a global discount in the global discount form (which also deletes it). */
    public final void openEditGlobalDiscount(VideoDiscountModel discount) {
        // The params are built before any activity check, so the discount is read even when
        // nothing opens.
        GlobalDiscountParams params = new GlobalDiscountParams();
        params.setDiscountId(discount.getId());
        params.setDiscountType(discount.getDiscountType());
        params.setDiscountPercent(discount.getDiscountPercent());
        params.setGroupId(discount.getGroupId());
        params.setGroupName(discount.getGroupName());
        // The members count is set only when present. A null count leaves the field as a new
        // GlobalDiscountParams has it.
        if (discount.getGroupMembersCount() != null) {
            params.setGroupMembersCount(discount.getGroupMembersCount());
        }
        if (discount.getStartDate() != null) {
            params.setStartDate(discount.getStartDate().getDate());
        }
        if (discount.getEndDate() != null) {
            params.setEndDate(discount.getEndDate().getDate());
        }
        openGlobalDiscount(params);
    }

    public final void openDeleteGlobalDiscount(VideoDiscountModel discount) {
        // Deleting happens from the same form, as with openDeleteFanDiscount.
        openEditGlobalDiscount(discount);
    }

    public final void openGoLive(boolean isStart) {
        Context context = getActivity();
        if (context != null) {
            // The activity is named by a string through setClassName, so its class is not
            // referenced here. A name missing from the manifest makes startActivity throw.
            Intent intent = new Intent().setClassName(context, "com.valvodor.loyalfanscreator.ui.activity.live.GoLiveActivity");
            intent.putExtra("extra.is.ngs.enabled", isStart);
            context.startActivity(intent);
        }
    }

    public final void openLogin() {
        Context context = getActivity();
        if (context != null) {
            Bundle args = new Bundle();
            Intent intent = new Intent().setClassName(context, "com.valvodor.loyalfanscreator.ui.activity.login.LoginActivity");
            // Login starts in a fresh task with all earlier activities removed, so back cannot
            // return to signed-in screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The bundle is empty, so the login screen gets no extras from here.
            intent.putExtras(args);
            context.startActivity(intent);
        }
    }

    public final void openMassMessage(String groupId) {
        if (groupId == null) {
            throw null;
        }
        AppCompatActivity activity = getActivity();
        if (activity != null) {
            Fragment massMessage = newScreen(activity, "unnamed.MassMessageFragment");
            Bundle args = new Bundle();
            // groupId is stored under .selectedGroupName.key. A null groupId is rejected before
            // any activity lookup.
            args.putString(".selectedGroupName.key", groupId);
            massMessage.setArguments(args);
            FragmentNavigation.addFragmentSlideRight(activity, massMessage, "MassMessageFragment");
        }
    }

    public final void openReferrals() {
        AppCompatActivity activity = getActivity();
        if (activity != null) {
            FragmentNavigation.addFragmentSlideRight(activity, newScreen(activity, "unnamed.ReferralsProgramFragment"), "ReferralsProgramFragment");
        }
    }

    public final void openSettingsMenu(String menuType) {
        AppCompatActivity activity = getActivity();
        if (activity != null) {
            // Uses the same fragment class, key and tag as openSettingsOptions, so both methods
            // open an identical screen.
            Fragment options = newScreen(activity, "unnamed.TwoFaOptionsFragment");
            Bundle args = new Bundle();
            args.putString("SettingsMenuOptionsType.key", menuType);
            options.setArguments(args);
            FragmentNavigation.addFragmentSlideRight(activity, options, "SettingsMenuOptionsFragment");
        }
    }

    public final void openSecurityMethod(String methodType, List countries, Function0 onSuccess) {
        if (methodType == null) {
            throw null;
        }
        if (countries == null) {
            throw null;
        }
        if (onSuccess == null) {
            throw null;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager fragmentHost = activity.getSupportFragmentManager();
            if (fragmentHost != null) {
                // The named class must be a DialogFragment, because it is shown as a dialog below.
                // Any other type fails the cast with ClassCastException.
                Fragment twoFaInit = newScreen(activity, "unnamed.SecurityTwoFaInitFragment");
                Bundle args = new Bundle();
                args.putString("SecurityMethodType", methodType);
                // countries is copied into an ArrayList because putStringArrayList accepts only
                // that type. Its items must be strings.
                args.putStringArrayList("SecurityExcludedCountriesSms", new ArrayList(countries));
                twoFaInit.setArguments(args);
                // The callback is set after the arguments and before show, so it is in place when
                // the dialog starts.
                setCallback(twoFaInit, "setFallbackCallback", Function0.class, onSuccess);
                ((DialogFragment) twoFaInit).show(fragmentHost, "SecurityTwoFaInitFragment");
            }
        }
    }

    public final void openSettingsOptions(String menuType) {
        AppCompatActivity activity = getActivity();
        if (activity != null) {
            Fragment options = newScreen(activity, "unnamed.TwoFaOptionsFragment");
            Bundle args = new Bundle();
            args.putString("SettingsMenuOptionsType.key", menuType);
            options.setArguments(args);
            FragmentNavigation.addFragmentSlideRight(activity, options, "SettingsMenuOptionsFragment");
        }
    }

    public final void openStatistics(String type, String email, String name, String action, boolean referrer, boolean creator, boolean subscribed, boolean tag, boolean discount, boolean giftHunt, StatsHelper helper) {
        // type, email and name are checked first.
        if (type == null || email == null || name == null) {
            throw null;
        }
        AppCompatActivity activity = getActivity();
        if (activity != null) {
            // The arguments of ComposeMetadataUtils.createBlockStatusFragment.
            Fragment statsFragment = newScreen(activity, "unnamed.UserStatisticsFragment");
            // The parameters land under keys that differ from their names: type under user.id.key,
            // email under user.slug.key, name under user.name.key and action under
            // profile.image.url.key. The six flags go, in order, under the block and subscription
            // keys.
            Bundle args = BundleKt.bundleOf(to("user.id.key", type), to("user.slug.key", email));
            args.putString("user.name.key", name);
            args.putString("profile.image.url.key", action);
            args.putBoolean("has.any.block.key", referrer);
            args.putBoolean("is.subscribed.key", creator);
            args.putBoolean("is.messages.blocked.key", subscribed);
            args.putBoolean("is.live.blocked.key", tag);
            args.putBoolean("is.social.blocked", discount);
            args.putBoolean("is.general.blocked", giftHunt);
            statsFragment.setArguments(args);
            // helper may be null, as openUserStatistics passes it. The setter then receives null.
            setCallback(statsFragment, "setStatsHelper", StatsHelper.class, helper);
            FragmentNavigation.addFragmentSlideRight(activity, statsFragment, "UserStatisticsFragment");
        }
    }

    public final void showConfirmationMessage(String title, String message, ConfirmAction action, String positiveText, String negativeText, Function1 listener) {
        if (action == null) {
            throw null;
        }
        // listener is not checked here. A null listener fails only when the dialog reports a
        // confirmation.
        ConfirmationDialogFragment confirmDialog = new ConfirmationDialogFragment();
        Bundle args = BundleKt.bundleOf(to("mdf.titleArgument.key", title), to("mdf.messageArgument.key", message));
        // action is the one required argument. Title and message may be null, and bundleOf stores
        // the nulls as they are.
        args.putSerializable("mdf.actionArgument.key", action);
        args.putString("mdf.positiveButtonTextArgument.key", positiveText);
        args.putString("mdf.negativeButtonTextArgument.key", negativeText);
        confirmDialog.setArguments(args);
        // The listener gets the confirmed action (EventDispatcher's case 0).
        confirmDialog.setListener(confirmed -> listener.invoke(confirmed));
        
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager fragmentHost = activity.getSupportFragmentManager();
            if (fragmentHost != null) {
                confirmDialog.show(fragmentHost, "ConfirmationMessageDialogFragment");
            }
        }
    }

    public final void shareText(String subject, String text) {
        if (subject == null) {
            throw null;
        }
        if (text == null) {
            throw null;
        }
        Intent shareIntent = new Intent();
        // Builds an implicit send intent for plain text. subject serves only as the chooser's
        // title and is not added to the shared content.
        shareIntent.setAction("android.intent.action.SEND");
        shareIntent.putExtra("android.intent.extra.TEXT", text);
        shareIntent.setType("text/plain");
        Context context = getActivity();
        if (context != null) {
            // The chooser makes the user pick the receiving app each time, instead of using a
            // default.
            context.startActivity(Intent.createChooser(shareIntent, subject));
        }
    }

    /**
     * Static form that takes the navigator explicitly. audioId is required, while userId may be
     * null and goes under audioObjectId.key.
     */
    public static void openAudioDetails(AppNavigator navigator, String audioId, String userId) {
        if (audioId == null) {
            throw null;
        }
        AppCompatActivity activity = navigator.getActivity();
        if (activity != null) {
            // The arguments of MultiModeAdapter.newAudioDialog(audioId, audioObjectId = userId).
            Fragment audioDetails = newScreen(activity, "unnamed.AudioDetailsComposeFragment");
            Bundle args = new Bundle();
            args.putString("audioSlug.key", audioId);
            args.putBoolean("audioWithComments.key", false);
            args.putString("audioObjectId.key", userId);
            // The null scheduling values are still put, so their keys exist with null values and
            // containsKey reports them.
            args.putParcelable("scheduledAudio.key", null);
            args.putSerializable("scheduledDate.key", null);
            audioDetails.setArguments(args);
            FragmentNavigation.addFragmentSlideRight(activity, audioDetails, "AudioDetailsFragment");
        }
    }

    public static void openConversationDetails(AppNavigator navigator, String otherUser, String categoryId) {
        if (otherUser == null) {
            throw null;
        }
        if (categoryId == null) {
            throw null;
        }
        AppCompatActivity activity = navigator.getActivity();
        if (activity != null) {
            Fragment details = newScreen(activity, "unnamed.PrivateConversationDetailsFragment");
            // otherUser goes under the slug key and categoryId under the user id key. The media
            // list and user type keys are put as null.
            Bundle args = BundleKt.bundleOf(to("cda.userSlugBundle.key", otherUser), to("cda.userIdBundle.key", categoryId));
            args.putParcelableArrayList("cda.selectedMediaCloudFiles.key", null);
            args.putString("cda.userType.key", null);
            details.setArguments(args);
            FragmentNavigation.addFragmentSlideRight(activity, details, "ConversationDetailsFragment");
        }
    }

    public static void openCreateStoryWithImage(AppNavigator navigator, String imagePath, int defaultFlag) {
        // The value is true when bit 4 of defaultFlag is clear: defaultFlag 0 gives true and
        // defaultFlag 4 gives false. It is passed as isVideo, so it ends up under
        // .isFromMediaCloud.key.
        boolean showVideoOption = (defaultFlag & 4) == 0;
        navigator.openCreateStory(imagePath, "image", showVideoOption, null, null);
    }

    public static void openEditPost(AppNavigator navigator, PostModel post, int defaultFlag) {
        // Uses the same bit test: defaultFlag 0 stores true under .openForVideoStore.key and
        // defaultFlag 4 stores false. It runs before the null check on post.
        boolean videoStorage = (defaultFlag & 4) == 0;
        if (post == null) {
            throw null;
        }
        
        AppCompatActivity activity = navigator.getActivity();
        if (activity != null) {
            Fragment editPost = newScreen(activity, "unnamed.CreatePostFragment");
            Bundle args = new Bundle();
            // post must be Parcelable. The screen class is the one openCreatePost uses, opened
            // here under a different tag.
            args.putParcelable("edit_post_key", post);
            args.putBoolean("is_scheduled_key", false);
            args.putBoolean(".openForVideoStore.key", videoStorage);
            args.putSerializable(".videoStoreScheduledDate.key", null);
            editPost.setArguments(args);
            FragmentNavigation.addFragmentSlideRight(activity, editPost, "EditPostFragmentTag");
        }
    }

    public static void openMediaCloud(AppNavigator navigator, List initialFilter, boolean isMultiSelect, int defaultFlag) {
        // Each bit of defaultFlag picks the default for one option. Bits 1, 2, 16, 32 and 64 make
        // their flags false when set. Bit 4 drops initialFilter, bit 8 forces multiple selection
        // on and bit 128 drops the tag string. For example, defaultFlag 12 (bits 4 and 8) gives an
        // empty type list and multiple selection true, whatever isMultiSelect was.
        boolean allowAll = (defaultFlag & 1) == 0;
        boolean allowImages = (defaultFlag & 2) == 0;
        List filter = (defaultFlag & 4) != 0 ? null : initialFilter;
        boolean allowVideo = (defaultFlag & 8) != 0 ? true : isMultiSelect;
        boolean allowDocs = (defaultFlag & 16) == 0;
        boolean allowMusic = (defaultFlag & 32) == 0;
        boolean showHeader = (defaultFlag & 64) == 0;
        String headerTitleRes = (defaultFlag & 128) == 0 ? "create_bundle" : null;
        
        AppCompatActivity activity = navigator.getActivity();
        if (activity != null) {
            // The arguments of CallbackAdapter2.createMediaPickerFragment, folder id and name left
            // at their defaults (null, "").
            Fragment picker = newScreen(activity, "unnamed.MediaCloudFragment");
            Bundle args = BundleKt.bundleOf(to(".folderId.key", null), to(".folderName.key", ""));
            // The local names do not match the keys. allowAll goes under .openForResult.key,
            // allowImages under coverSelection.key, allowDocs under trailerSelection.key and
            // allowVideo under allowMultipleSelection.key. allowMusic and showHeader go under the
            // two audio keys.
            args.putBoolean(".openForResult.key", allowAll);
            // A null filter becomes an empty list. Otherwise the items are copied into a new
            // ArrayList for the bundle.
            args.putStringArrayList("mediaTypeAllowed.key", filter == null ? new ArrayList() : new ArrayList(filter));
            args.putBoolean("coverSelection.key", allowImages);
            args.putBoolean("trailerSelection.key", allowDocs);
            args.putBoolean("allowMultipleSelection.key", allowVideo);
            args.putBoolean("audioPreviewSelection.key", allowMusic);
            args.putBoolean("audioCoverSelection.key", showHeader);
            args.putString("tag.key", headerTitleRes);
            picker.setArguments(args);
            FragmentNavigation.addFragmentSlideRight(activity, picker, "MediaCloudFragment");
        }
    }

    public static void openTranslucentMedia(AppNavigator navigator, List mediaUrls) {
        AppCompatActivity activity = navigator.getActivity();
        if (activity != null) {
            // mediaUrls must be non-null because it is copied into an ArrayList. The screen always
            // starts at index 0.
            Fragment media = newScreen(activity, "unnamed.HiltInjectedFragment");
            Bundle args = new Bundle();
            args.putStringArrayList("tmca.imagesUrl.key", new ArrayList(mediaUrls));
            args.putInt("tmca.imageSelected.key", 0);
            media.setArguments(args);
            // Unlike most screens here, this one is added straight into contentContainer with
            // addFragment rather than slid in.
            FragmentNavigation.addFragment(activity, R.id.contentContainer, media, true, "TranslucentMediaContent");
        }
    }

    public static void openUserStatistics(AppNavigator navigator, String type, String email, String name, String action, boolean referrer, boolean creator, boolean subscribed, boolean tag, boolean discount, boolean giftHunt) {
        // Passes a null helper, so setStatsHelper is invoked with null.
        navigator.openStatistics(type, email, name, action, referrer, creator, subscribed, tag, discount, giftHunt, null);
    }

    public static void openTagsAndReleaseForms(AppNavigator navigator, ArrayList selectedTags, String videoRefId, int defaultFlag) {
        // Bits 1, 4 and 16 of defaultFlag make their open-from flags false when set, and bit 8
        // drops videoRefId. For example, defaultFlag 8 leaves all three flags true and stores null
        // under postId.key.
        boolean openFromPrivateMessage = (defaultFlag & 1) == 0;
        boolean openFromCreatePost = (defaultFlag & 4) == 0;
        String postId = videoRefId;
        if ((defaultFlag & 8) != 0) {
            postId = null;
        }
        boolean openFromTimeline = (defaultFlag & 16) == 0;
        
        AppCompatActivity activity = navigator.getActivity();
        if (activity != null) {
            Fragment picker = newScreen(activity, "unnamed.ReleaseFormsPickerFragment");
            Bundle args = new Bundle();
            args.putBoolean("openFromPrivateMessage.key", openFromPrivateMessage);
            args.putStringArrayList("selectedTagsReleaseForms.key", selectedTags);
            args.putBoolean("openFromCreatePost.key", openFromCreatePost);
            args.putString("postId.key", postId);
            args.putBoolean("openFromTimeline.key", openFromTimeline);
            picker.setArguments(args);
            // This screen slides up as a bottom screen rather than sliding right.
            FragmentNavigation.addFragmentSlideUp(activity, picker, "TagsAndReleaseFormsBottomFragment");
        }
    }

    public static void showErrorSnackbar(AppNavigator navigator, String message) {
        // What runs once the snackbar is gone: nothing, for this form.
        Function0<Unit> action = () -> Unit.INSTANCE;
        if (message == null) {
            throw null;
        }
        
        AppCompatActivity activity = navigator.getActivity();
        if (activity != null) {
            // The snackbar anchors on contentContainer. An activity without that view shows
            // nothing.
            View rootView = activity.findViewById(R.id.contentContainer);
            if (rootView != null) {
                Snackbar snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_LONG);
                // The casts expect the standard Material snackbar layout, whose first child is a
                // SnackbarContentLayout.
                Snackbar.SnackbarLayout snackbarView = (Snackbar.SnackbarLayout) snackbar.getView();
                
                Context context = rootView.getContext();
                context.getClass();
                // Colors are resolved against the view's context, so theme-dependent resources
                // follow that context.
                snackbarView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.error_snackBar_background)));
                
                Context messageContext = rootView.getContext();
                messageContext.getClass();
                int errorColor = ContextCompat.getColor(messageContext, R.color.error_snackBar_text_color);
                ((SnackbarContentLayout) snackbarView.getChildAt(0)).getMessageView().setTextColor(errorColor);
                
                Context actionContext = rootView.getContext();
                actionContext.getClass();
                // The action text uses the same color resource as the message.
                int errorAccentColor = ContextCompat.getColor(actionContext, R.color.error_snackBar_text_color);
                ((SnackbarContentLayout) snackbarView.getChildAt(0)).getActionView().setTextColor(errorAccentColor);
                
                // onDismissed fires however the snackbar goes away, whether by timeout, swipe or
                // action, and then runs the no-op action.
                snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
                    @Override
                    public void onDismissed(Snackbar transientBottomBar, int event) {
                        action.invoke();
                    }
                });
                snackbar.show();
            }
        }
    }

    public static void showMessage(AppNavigator navigator, String message) {
        Function0<Unit> action = () -> Unit.INSTANCE;
        if (message == null) {
            throw null;
        }
        
        AppCompatActivity activity = navigator.getActivity();
        if (activity != null) {
            View rootView = activity.findViewById(R.id.contentContainer);
            if (rootView != null) {
                // Styling and dismissal handling are left to ViewUtils2. Only the no-op action is
                // supplied.
                ViewUtils2.showSnackbarWithAction(rootView, message, action);
            }
        }
    }

    public static void showSimpleAlertDialog(AppNavigator navigator, String title, String message, String positiveText) {
        // Passes no negative text and no callback, so a positive click runs nothing here.
        navigator.showAlertDialog(title, message, positiveText, null, null);
    }
}
