package unnamed;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.medialib.model.VideoSideData;
import com.valvodor.loyalfanscreator.postlib.model.PostModel;
import com.valvodor.loyalfanscreator.ui.activity.live.GoLiveActivity;
import com.valvodor.loyalfanscreator.ui.activity.login.LoginActivity;
import com.valvodor.loyalfanscreator.usersettingslib.model.GlobalDiscountParams;
import com.google.android.material.snackbar.SnackbarContentLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Screen navigation helpers. Each method acts on the currently tracked activity and does nothing
 * when there is none or it is not a pp. Argument null checks still throw before that.
 */
public final class AppNavigator {
    public final ChatSession host;

    public AppNavigator(ChatSession host) {
        if (host == null) {
            throw null;
        }
        this.host = host;
    }

    public final void showAlertDialog(String title, String message, String positiveText, String negativeText, Function0 onPositiveClick) {
        if (message == null) {
            throw null;
        }
        MessageDialogFragment2 dialog = new MessageDialogFragment2();
        // title may be null; message is required.
        Bundle args = BundleHelper.stringsOf("mdf.titleArgument.key", title, "mdf.messageArgument.key", message);
        args.putString("mdf.positiveButtonTextArgument.key", positiveText);
        args.putString("mdf.negativeButtonTextArgument.key", negativeText);
        dialog.n2(args);
        dialog.callback = new OffsetProvider(onPositiveClick);
        
        // The dialog is built even when it cannot be shown. Without an activity or fragment host,
        // nothing appears.
        androidx.fragment.app.b activity = getActivity();
        if (activity != null) {
            FragmentHost fragmentHost = activity.u();
            if (fragmentHost != null) {
                dialog.show(fragmentHost, "AlertDialogFragment");
            }
        }
    }

    /**
     * Returns null when the tracked activity is absent or of another type.
     */
    public final pp getActivity() {
        this.host.getClass();
        Activity activity = AppLifecycleTracker.currentActivity;
        if (activity instanceof pp) {
            return (pp) activity;
        } else {
            return null;
        }
    }

    /**
     * Does nothing without an activity or a lifecycle adder.
     */
    public final void goBack() {
        FragmentActivityHost activity = getActivity();
        if (activity != null) {
            LifecycleObserverAdder adder = activity.getLifecycleAdder();
            if (adder != null) {
                adder.release();
            }
        }
    }

    public final void openBundlePreview(int selectedIndex, ArrayList previewItems, boolean isPurchased) {
        pp activity = getActivity();
        if (activity != null) {
            androidx.fragment.app.a previewFragment = new BundlePreviewFragment();
            Bundle args = new Bundle();
            args.putParcelableArrayList("preview_images", previewItems);
            args.putInt("start_index", selectedIndex);
            args.putBoolean("is_preview_mode", isPurchased);
            previewFragment.n2(args);
            FragmentNavigation.addFragmentSlideRight(activity, previewFragment, "BundlePreviewFragment");
        }
    }

    public final void openCreatePost() {
        pp activity = getActivity();
        if (activity != null) {
            FragmentNavigation.addFragmentSlideRight(activity, new CreatePostFragment(), "CreatePostScreen");
        }
    }

    public final void openCreateStory(String mediaPath, String mediaType, boolean isVideo, VideoSideData videoSideData, String videoRefId) {
        if (mediaPath == null) {
            throw null;
        }
        if (mediaType == null) {
            throw null;
        }
        pp activity = getActivity();
        if (activity != null) {
            StoryStyleFragment storyFragment = new StoryStyleFragment();
            Bundle args = BundleHelper.stringsOf(".StoryMedia.key", mediaPath, ".MediaType.key", mediaType);
            args.putBoolean(".isFromMediaCloud.key", isVideo);
            args.putParcelable(".videoSideData.key", videoSideData);
            args.putString(".videoFileId.key", videoRefId);
            storyFragment.n2(args);
            FragmentNavigation.addFragmentSlideRight(activity, storyFragment, "CreateStoryFragment");
        }
    }

    public final void openEditProfile() {
        pp activity = getActivity();
        if (activity != null) {
            FragmentNavigation.addFragmentSlideRight(activity, new EditProfileFragment(), "EditProfileFragment");
        }
    }

    public final void openGlobalDiscount(GlobalDiscountParams params) {
        pp activity = getActivity();
        if (activity != null) {
            NewGlobalDiscountFragment discountFragment = new NewGlobalDiscountFragment();
            Bundle args = new Bundle();
            args.putParcelable("globalDiscountParams.key", params);
            discountFragment.n2(args);
            FragmentNavigation.addFragmentSlideRight(activity, discountFragment, "NewGlobalDiscountFragment");
        }
    }

    /**
     * isStart is sent as the "extra.is.ngs.enabled" extra.
     */
    public final void openGoLive(boolean isStart) {
        Context context = getActivity();
        if (context != null) {
            int i = GoLiveActivity.DEFAULT_FLAG;
            Intent intent = new Intent(context, GoLiveActivity.class);
            intent.putExtra("extra.is.ngs.enabled", isStart);
            context.startActivity(intent);
        }
    }

    public final void openLogin() {
        Context context = getActivity();
        if (context != null) {
            Bundle args = new Bundle();
            Intent intent = new Intent(context, LoginActivity.class);
            // These are CLEAR_TOP, CLEAR_TASK and NEW_TASK. Login starts in a fresh task with all
            // earlier activities removed, so back cannot return to signed-in screens.
            intent.addFlags(67108864);
            intent.addFlags(32768);
            intent.addFlags(268435456);
            intent.putExtras(args);
            context.startActivity(intent);
        }
    }

    public final void openMassMessage(String groupId) {
        if (groupId == null) {
            throw null;
        }
        pp activity = getActivity();
        if (activity != null) {
            androidx.fragment.app.a massMessage = new MassMessageFragment();
            Bundle args = new Bundle();
            args.putString(".selectedGroupName.key", groupId);
            massMessage.n2(args);
            FragmentNavigation.addFragmentSlideRight(activity, massMessage, "MassMessageFragment");
        }
    }

    public final void openReferrals() {
        pp activity = getActivity();
        if (activity != null) {
            FragmentNavigation.addFragmentSlideRight(activity, new ReferralsProgramFragment(), "ReferralsProgramFragment");
        }
    }

    public final void openSettingsMenu(String menuType) {
        pp activity = getActivity();
        if (activity != null) {
            androidx.fragment.app.a options = new TwoFaOptionsFragment();
            Bundle args = new Bundle();
            args.putString("SettingsMenuOptionsType.key", menuType);
            options.n2(args);
            FragmentNavigation.addFragmentSlideRight(activity, options, "SettingsMenuOptionsFragment");
        }
    }

    /**
     * methodType, countries and onSuccess are all required; any null throws NullPointerException.
     */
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
        androidx.fragment.app.b activity = getActivity();
        if (activity != null) {
            FragmentHost fragmentHost = activity.u();
            if (fragmentHost != null) {
                SecurityTwoFaInitFragment twoFaInit = new SecurityTwoFaInitFragment();
                Bundle args = new Bundle();
                args.putString("SecurityMethodType", methodType);
                // putStringArrayList takes an ArrayList, so the list is copied.
                args.putStringArrayList("SecurityExcludedCountriesSms", new ArrayList(countries));
                twoFaInit.n2(args);
                // onSuccess is stored as the fragment's fallbackCallback.
                twoFaInit.fallbackCallback = onSuccess;
                twoFaInit.show(fragmentHost, SecurityTwoFaInitFragment.TAG);
            }
        }
    }

    /**
     * Same fragment, arguments and tag as openSettingsMenu.
     */
    public final void openSettingsOptions(String menuType) {
        pp activity = getActivity();
        if (activity != null) {
            androidx.fragment.app.a options = new TwoFaOptionsFragment();
            Bundle args = new Bundle();
            args.putString("SettingsMenuOptionsType.key", menuType);
            options.n2(args);
            FragmentNavigation.addFragmentSlideRight(activity, options, "SettingsMenuOptionsFragment");
        }
    }

    public final void openStatistics(String type, String email, String name, String action, boolean referrer, boolean creator, boolean subscribed, boolean tag, boolean discount, boolean giftHunt, StatsHelper helper) {
        // type, email and name are checked first. The fragment is built even when no activity is
        // available.
        Strings.checkArgs(type, email, name);
        UserStatisticsFragment statsFragment = ComposeMetadataUtils.createBlockStatusFragment(type, email, name, action, referrer, creator, subscribed, tag, discount, giftHunt);
        statsFragment.statsHelper = helper;
        
        pp activity = getActivity();
        if (activity != null) {
            FragmentNavigation.addFragmentSlideRight(activity, statsFragment, "UserStatisticsFragment");
        }
    }

    public final void showConfirmationMessage(String title, String message, ConfirmAction action, String positiveText, String negativeText, Function1 listener) {
        if (action == null) {
            throw null;
        }
        ConfirmationDialogFragment confirmDialog = new ConfirmationDialogFragment();
        Bundle args = BundleHelper.stringsOf("mdf.titleArgument.key", title, "mdf.messageArgument.key", message);
        Strings.putConfirmAction(action, args, "mdf.actionArgument.key", "mdf.positiveButtonTextArgument.key", positiveText);
        args.putString("mdf.negativeButtonTextArgument.key", negativeText);
        confirmDialog.n2(args);
        confirmDialog.listener = new EventDispatcher(listener, 0);
        
        androidx.fragment.app.b activity = getActivity();
        if (activity != null) {
            FragmentHost fragmentHost = activity.u();
            if (fragmentHost != null) {
                confirmDialog.show(fragmentHost, "ConfirmationMessageDialogFragment");
            }
        }
    }

    /**
     * subject is used only as the chooser title and is not placed in the intent.
     */
    public final void shareText(String subject, String text) {
        if (subject == null) {
            throw null;
        }
        if (text == null) {
            throw null;
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction("android.intent.action.SEND");
        shareIntent.putExtra("android.intent.extra.TEXT", text);
        shareIntent.setType("text/plain");
        Context context = getActivity();
        if (context != null) {
            context.startActivity(Intent.createChooser(shareIntent, subject));
        }
    }

    public static void openAudioDetails(AppNavigator navigator, String audioId, String userId) {
        if (audioId == null) {
            throw null;
        }
        pp activity = navigator.getActivity();
        if (activity != null) {
            FragmentNavigation.addFragmentSlideRight(activity, MultiModeAdapter.newAudioDialog(audioId, 24, userId, false), "AudioDetailsFragment");
        }
    }

    /**
     * Media files and user type are put explicitly as null.
     */
    public static void openConversationDetails(AppNavigator navigator, String otherUser, String categoryId) {
        if (otherUser == null) {
            throw null;
        }
        if (categoryId == null) {
            throw null;
        }
        pp activity = navigator.getActivity();
        if (activity != null) {
            androidx.fragment.app.a details = new PrivateConversationDetailsFragment();
            Bundle args = BundleHelper.stringsOf("cda.userSlugBundle.key", otherUser, "cda.userIdBundle.key", categoryId);
            args.putParcelableArrayList("cda.selectedMediaCloudFiles.key", null);
            args.putString("cda.userType.key", null);
            details.n2(args);
            FragmentNavigation.addFragmentSlideRight(activity, details, "ConversationDetailsFragment");
        }
    }

    /**
     * Bit 4 of defaultFlag clears showVideoOption, which is passed as isVideo. The media type is
     * always "image".
     */
    public static void openCreateStoryWithImage(AppNavigator navigator, String imagePath, int defaultFlag) {
        boolean showVideoOption = (defaultFlag & 4) == 0;
        navigator.openCreateStory(imagePath, "image", showVideoOption, null, null);
    }

    /**
     * Bit 4 of defaultFlag turns openForVideoStore off. The post is never marked scheduled and
     * gets no scheduled date.
     */
    public static void openEditPost(AppNavigator navigator, PostModel post, int defaultFlag) {
        boolean videoStorage = (defaultFlag & 4) == 0;
        if (post == null) {
            throw null;
        }
        
        pp activity = navigator.getActivity();
        if (activity != null) {
            androidx.fragment.app.a editPost = new CreatePostFragment();
            Bundle args = new Bundle();
            args.putParcelable("edit_post_key", post);
            args.putBoolean("is_scheduled_key", false);
            args.putBoolean(".openForVideoStore.key", videoStorage);
            args.putSerializable(".videoStoreScheduledDate.key", null);
            editPost.n2(args);
            FragmentNavigation.addFragmentSlideRight(activity, editPost, "EditPostFragmentTag");
        }
    }

    /**
     * Each defaultFlag bit overrides one argument or default. With 12 (bits 4 and 8),
     * initialFilter becomes null and allowVideo is forced true. The other flags stay true and the
     * header title stays "create_bundle"; setting bit 128 removes that title.
     */
    public static void openMediaCloud(AppNavigator navigator, List initialFilter, boolean isMultiSelect, int defaultFlag) {
        boolean allowAll = (defaultFlag & 1) == 0;
        boolean allowImages = (defaultFlag & 2) == 0;
        List filter = (defaultFlag & 4) != 0 ? null : initialFilter;
        boolean allowVideo = (defaultFlag & 8) != 0 ? true : isMultiSelect;
        boolean allowDocs = (defaultFlag & 16) == 0;
        boolean allowMusic = (defaultFlag & 32) == 0;
        boolean showHeader = (defaultFlag & 64) == 0;
        String headerTitleRes = (defaultFlag & 128) == 0 ? "create_bundle" : null;
        
        pp activity = navigator.getActivity();
        if (activity != null) {
            FragmentNavigation.addFragmentSlideRight(activity, CallbackAdapter2.createMediaPickerFragment(null, null, allowAll, filter, allowImages, allowDocs, allowVideo, allowMusic, showHeader, headerTitleRes, 3), "MediaCloudFragment");
        }
    }

    /**
     * Placed into contentContainer with the first image preselected. mediaUrls is copied into an
     * ArrayList.
     */
    public static void openTranslucentMedia(AppNavigator navigator, List mediaUrls) {
        pp activity = navigator.getActivity();
        if (activity != null) {
            androidx.fragment.app.a media = new HiltInjectedFragment();
            Bundle args = new Bundle();
            args.putStringArrayList("tmca.imagesUrl.key", new ArrayList(mediaUrls));
            args.putInt("tmca.imageSelected.key", 0);
            media.n2(args);
            FragmentNavigation.addFragment(activity, R.id.contentContainer, media, true, "TranslucentMediaContent");
        }
    }

    /**
     * Same as openStatistics with no StatsHelper.
     */
    public static void openUserStatistics(AppNavigator navigator, String type, String email, String name, String action, boolean referrer, boolean creator, boolean subscribed, boolean tag, boolean discount, boolean giftHunt) {
        navigator.openStatistics(type, email, name, action, referrer, creator, subscribed, tag, discount, giftHunt, null);
    }

    /**
     * Worked example: defaultFlag 9 (bits 1 and 8) sets openFromPrivateMessage false and postId
     * null, leaving openFromCreatePost and openFromTimeline true.
     */
    public static void openTagsAndReleaseForms(AppNavigator navigator, ArrayList selectedTags, String videoRefId, int defaultFlag) {
        boolean openFromPrivateMessage = (defaultFlag & 1) == 0;
        boolean openFromCreatePost = (defaultFlag & 4) == 0;
        String postId = videoRefId;
        if ((defaultFlag & 8) != 0) {
            postId = null;
        }
        boolean openFromTimeline = (defaultFlag & 16) == 0;
        
        pp activity = navigator.getActivity();
        if (activity != null) {
            androidx.fragment.app.a picker = new ReleaseFormsPickerFragment();
            Bundle args = new Bundle();
            args.putBoolean("openFromPrivateMessage.key", openFromPrivateMessage);
            args.putStringArrayList("selectedTagsReleaseForms.key", selectedTags);
            args.putBoolean("openFromCreatePost.key", openFromCreatePost);
            args.putString("postId.key", postId);
            args.putBoolean("openFromTimeline.key", openFromTimeline);
            picker.n2(args);
            FragmentNavigation.addFragmentSlideUp(activity, picker, "TagsAndReleaseFormsBottomFragment");
        }
    }

    /**
     * No snackbar is shown when the activity or contentContainer is missing.
     */
    public static void showErrorSnackbar(AppNavigator navigator, String message) {
        SnackbarAction action = new SnackbarAction(10);
        if (message == null) {
            throw null;
        }
        
        pp activity = navigator.getActivity();
        if (activity != null) {
            View rootView = activity.findViewById(R.id.contentContainer);
            if (rootView != null) {
                ClickLambda clickListener = new ClickLambda(action, 23);
                SnackbarBuilder snackbar = SnackbarBuilder.make(rootView, message);
                SnackbarView snackbarView = snackbar.view;
                
                Context context = rootView.getContext();
                context.getClass();
                // Colors are resolved from the root view's context, so they follow its theme.
                snackbarView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.error_snackBar_background)));
                
                Context context2 = rootView.getContext();
                context2.getClass();
                // Message and action text share the error text color. The cast requires child 0 to
                // be the SnackbarContentLayout.
                int errorColor = ContextCompat.getColor(context2, R.color.error_snackBar_text_color);
                ((SnackbarContentLayout) snackbarView.getChildAt(0)).getMessageView().setTextColor(errorColor);
                
                Context context3 = rootView.getContext();
                context3.getClass();
                int errorAccentColor = ContextCompat.getColor(context3, R.color.error_snackBar_text_color);
                ((SnackbarContentLayout) snackbarView.getChildAt(0)).getActionView().setTextColor(errorAccentColor);
                
                // The callback is added before show, so it applies from the first display.
                CancelClickListener cancelListener = new CancelClickListener(clickListener, 23);
                snackbar.addCallback(cancelListener);
                snackbar.show();
            }
        }
    }

    public static void showMessage(AppNavigator navigator, String message) {
        SnackbarAction action = new SnackbarAction(9);
        if (message == null) {
            throw null;
        }
        
        pp activity = navigator.getActivity();
        if (activity != null) {
            View rootView = activity.findViewById(R.id.contentContainer);
            if (rootView != null) {
                ViewUtils2.showSnackbarWithAction(rootView, message, new ClickLambda(action, 22));
            }
        }
    }

    /**
     * No negative button and no positive-click callback.
     */
    public static void showSimpleAlertDialog(AppNavigator navigator, String title, String message, String positiveText) {
        navigator.showAlertDialog(title, message, positiveText, null, null);
    }
}
