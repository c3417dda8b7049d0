/*
 * Holds the views of one of several layouts in a single set of fifteen final slots, with
 * layoutType recording which layout filled them. Each constructor takes a root container plus
 * fourteen child views and assigns them to the slots in its own order. The meaning and runtime
 * class of a slot such as contentView therefore depend on layoutType, not on the slot's name.
 * getRoot switches on layoutType to cast the stored root back to the container class that
 * constructor accepted. Every field is final and set once, so an instance keeps its layout for
 * life.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView;
import com.valvodor.loyalfanscreator.messagecomposer.ui.view.ParentMessageToReplyView;
import com.valvodor.loyalfanscreator.timeline.ui.view.LFCrawlView;
import com.valvodor.loyalfanscreator.ui.view.MassMessagePostView;
import com.valvodor.loyalfanscreator.ui.view.gallery.MediaBundleGalleryView;
import com.norvanix.fpwcsapi.layout.PercentFrameLayout;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentBinding implements RootViewProvider {
    /**
     * Fixed by the constructor that built the instance (0, 1, 2, 3, 5 or 6 in the constructors
     * here); getRoot switches on it to choose the cast applied to root.
     */
    public final int layoutType;
    /**
     * Declared as ViewGroup so it can hold both the ScrollView taken by layout 1 and the
     * ConstraintLayout taken by every other constructor.
     */
    public final ViewGroup root;
    /**
     * All slots from here on are generic holders: a slot keeps whatever view its constructor
     * assigned. For example, contentView is a PercentFrameLayout in layout 0 but a
     * MaterialCheckBox in layout 1, so callers must know layoutType before casting.
     */
    public final AppCompatTextView titleText;
    public final View actionView;
    public final View headerView;
    public final AppCompatTextView subtitleText;
    public final View iconView;
    public final AppCompatTextView detailText;
    /**
     * Declared as Object, so callers cast it to the type the active layout stored: a FrameLayout
     * in layout 2, an LFUserProfilePictureView in layouts 0 and 5, and a LinearLayout in layout 1.
     */
    public final Object leadingItem;
    /**
     * Object rather than View because layout 2 keeps a BundleItemBinding here, which is a nested
     * binding object and not a view; the other layouts store views, for example an
     * AppCompatTextView in layout 1.
     */
    public final Object trailingItem;
    public final View contentView;
    public final View secondaryContentView;
    public final View secondaryActionView;
    public final View footerView;
    public final View statusView;
    public final View bottomView;

    /**
     * Implements RootViewProvider by returning root cast to the container class its constructor
     * took. Every constructor that takes a ConstraintLayout root reaches a ConstraintLayout cast,
     * so each cast matches the stored object's runtime class.
     */
    @Override
    public final View getRoot() {
        switch (this.layoutType) {
            case 0:
                return (ConstraintLayout) this.root;
            case 1:
                // Layout 1 is the only branch that casts to ScrollView; layout 6, and any value
                // without its own case, falls through to the default ConstraintLayout cast.
                return (ScrollView) this.root;
            case 2:
                return (ConstraintLayout) this.root;
            case 3:
                return (ConstraintLayout) this.root;
            case 4:
                return (ConstraintLayout) this.root;
            case 5:
                return (ConstraintLayout) this.root;
            default:
                return (ConstraintLayout) this.root;
        }
    }

    /**
     * Layout 0: the first argument, rootView, becomes root, while the separate ConstraintLayout
     * parameter named root is stored in headerView. The Group goes to iconView, the ProgressBar to
     * bottomView and both profile picture views to leadingItem and trailingItem, so slot names say
     * nothing about these types.
     */
    public FragmentBinding(ConstraintLayout rootView, Group btnSignin, LFUserProfilePictureView imageView12, PercentFrameLayout viewContainer, AppCompatImageButton btnCancel, LFUserProfilePictureView imageView, PercentFrameLayout imgAvatarHolder, ConstraintLayout root, AppCompatImageButton extras, AppCompatTextView txtSignup, AppCompatTextView txtDisplayName, AppCompatTextView txtUsername, AppCompatImageButton btnShowPassword, ProgressBar btnMute, AppCompatImageButton btnZoomin) {
        this.layoutType = 0;
        this.root = rootView;
        this.iconView = btnSignin;
        this.leadingItem = imageView12;
        this.contentView = viewContainer;
        this.actionView = btnCancel;
        this.trailingItem = imageView;
        this.secondaryContentView = imgAvatarHolder;
        this.headerView = root;
        this.secondaryActionView = extras;
        this.titleText = txtSignup;
        this.subtitleText = txtDisplayName;
        this.detailText = txtUsername;
        this.footerView = btnShowPassword;
        this.bottomView = btnMute;
        this.statusView = btnZoomin;
    }

    /**
     * Layout 1, the only constructor with a ScrollView root. Its form controls are spread across
     * unrelated slot names: the two MaterialCheckBox views go to contentView and statusView, the
     * TextInputEditText to secondaryContentView, and four LinearLayouts to headerView, iconView,
     * leadingItem and secondaryActionView.
     */
    public FragmentBinding(ScrollView rootView, AppCompatTextView review, AppCompatImageButton saveReviewBtn, LinearLayout fansTextReviews, AppCompatTextView postName, LinearLayout allEditComments, AppCompatTextView name, LinearLayout input, AppCompatTextView createPostText, MaterialCheckBox autoRenewal, TextInputEditText saveReviewInput, LinearLayout allReviewContainer, AppCompatTextView saveButton, MaterialCheckBox paused, AppCompatTextView containerNameText) {
        this.layoutType = 1;
        this.root = rootView;
        this.titleText = review;
        this.actionView = saveReviewBtn;
        this.headerView = fansTextReviews;
        this.subtitleText = postName;
        this.iconView = allEditComments;
        this.detailText = name;
        this.leadingItem = input;
        this.trailingItem = createPostText;
        this.contentView = autoRenewal;
        this.secondaryContentView = saveReviewInput;
        this.secondaryActionView = allReviewContainer;
        this.footerView = saveButton;
        this.statusView = paused;
        this.bottomView = containerNameText;
    }

    /**
     * Layout 2: each parameter name matches the slot it fills. trailingItem receives a
     * BundleItemBinding rather than a view, actionView a MassMessagePostView, and both
     * secondaryActionView and bottomView get RecyclerViews.
     */
    public FragmentBinding(ConstraintLayout root, AppCompatImageView headerView, AppCompatImageView iconView, FrameLayout leadingItem, BundleItemBinding trailingItem, AppCompatImageView contentView, RelativeLayout secondaryContentView, MassMessagePostView actionView, AppCompatTextView titleText, RecyclerView secondaryActionView, AppCompatTextView subtitleText, AppCompatTextView detailText, LinearLayout footerView, AppCompatTextView statusView, RecyclerView bottomView) {
        this.layoutType = 2;
        this.root = root;
        this.headerView = headerView;
        this.iconView = iconView;
        this.leadingItem = leadingItem;
        this.trailingItem = trailingItem;
        this.contentView = contentView;
        this.secondaryContentView = secondaryContentView;
        this.actionView = actionView;
        this.titleText = titleText;
        this.secondaryActionView = secondaryActionView;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerView = footerView;
        this.statusView = statusView;
        this.bottomView = bottomView;
    }

    /**
     * Layout 3: the three AppCompatEditText views fill actionView, secondaryActionView and
     * footerView. The text views fill titleText, subtitleText, detailText, contentView,
     * secondaryContentView, statusView and bottomView, and the four image views fill the remaining
     * slots.
     */
    public FragmentBinding(ConstraintLayout rootView, AppCompatImageView icSearchTag, AppCompatTextView compTextCharCountField, AppCompatTextView compTextTagsError, AppCompatTextView compTextCountField, AppCompatImageView btnRemoveCompVideo, AppCompatImageView imageView3, AppCompatImageView imageSrc, AppCompatTextView removeDesc, AppCompatTextView txtCompRemoveHashtag, AppCompatEditText txtCompTextField, AppCompatEditText hashtags, AppCompatEditText tltxtComp, AppCompatTextView errorComp, AppCompatTextView efPrice) {
        this.layoutType = 3;
        this.root = rootView;
        this.headerView = icSearchTag;
        this.titleText = compTextCharCountField;
        this.subtitleText = compTextTagsError;
        this.detailText = compTextCountField;
        this.iconView = btnRemoveCompVideo;
        this.leadingItem = imageView3;
        this.trailingItem = imageSrc;
        this.contentView = removeDesc;
        this.secondaryContentView = txtCompRemoveHashtag;
        this.actionView = txtCompTextField;
        this.secondaryActionView = hashtags;
        this.footerView = tltxtComp;
        this.statusView = errorComp;
        this.bottomView = efPrice;
    }

    /* comes in with NestedItemBinding (left out: no file holds it, and no file builds this layout's binding)
    public FragmentBinding(ConstraintLayout root, AppCompatImageView headerView, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatImageView iconView, AppCompatTextView detailText, NestedItemBinding leadingItem, AppCompatTextView trailingItem, AppCompatTextView contentView, AppCompatImageView secondaryContentView, AppCompatTextView actionView, AppCompatImageView secondaryActionView, RecyclerView footerView, SwipeRefreshLayout statusView, AppCompatTextView bottomView) {
        this.layoutType = 4;
        this.root = root;
        this.headerView = headerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.detailText = detailText;
        this.leadingItem = leadingItem;
        this.trailingItem = trailingItem;
        this.contentView = contentView;
        this.secondaryContentView = secondaryContentView;
        this.actionView = actionView;
        this.secondaryActionView = secondaryActionView;
        this.footerView = footerView;
        this.statusView = statusView;
        this.bottomView = bottomView;
    }
    */

    public FragmentBinding(ConstraintLayout rootView, AppCompatTextView weekly, MediaBundleGalleryView recyclerView, AppCompatTextView selectAll, AppCompatImageView searchViewCloseImage, LinearLayout compTextField, LFCrawlView recyclerviewCompField, AppCompatTextView messageAction, AppCompatTextView groupTitle, LinearLayoutCompat groupAction, AppCompatImageView messageToolbar, AppCompatTextView countTextView, ParentMessageToReplyView messageBox, ComposeView messageActionLayout, LFUserProfilePictureView btnRestore) {
        // Layout 5 stores custom and Compose views in the generic slots: headerView holds a
        // MediaBundleGalleryView, contentView an LFCrawlView, statusView a
        // ParentMessageToReplyView, bottomView a ComposeView and leadingItem an
        // LFUserProfilePictureView. Because every field is final and assigned exactly once, the
        // order of these assignments does not matter.
        this.layoutType = 5;
        this.root = rootView;
        this.titleText = weekly;
        this.headerView = recyclerView;
        this.subtitleText = selectAll;
        this.iconView = searchViewCloseImage;
        this.trailingItem = compTextField;
        this.contentView = recyclerviewCompField;
        this.detailText = messageAction;
        this.secondaryContentView = groupTitle;
        this.actionView = groupAction;
        this.secondaryActionView = messageToolbar;
        this.footerView = countTextView;
        this.statusView = messageBox;
        this.bottomView = messageActionLayout;
        this.leadingItem = btnRestore;
    }

    /**
     * Layout 6 has no case of its own in getRoot and is served by the default ConstraintLayout
     * cast. Parameter names match the slots one to one, and headerView, trailingItem and
     * footerView receive nested ConstraintLayouts.
     */
    public FragmentBinding(ConstraintLayout root, AppCompatImageView iconView, AppCompatImageView leadingItem, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView detailText, ConstraintLayout headerView, ConstraintLayout trailingItem, AppCompatImageButton actionView, AppCompatImageButton secondaryActionView, AppCompatImageView contentView, AppCompatImageView secondaryContentView, ConstraintLayout footerView, AppCompatTextView statusView, FrameLayout bottomView) {
        this.layoutType = 6;
        this.root = root;
        this.iconView = iconView;
        this.leadingItem = leadingItem;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.headerView = headerView;
        this.trailingItem = trailingItem;
        this.actionView = actionView;
        this.secondaryActionView = secondaryActionView;
        this.contentView = contentView;
        this.secondaryContentView = secondaryContentView;
        this.footerView = footerView;
        this.statusView = statusView;
        this.bottomView = bottomView;
    }
}
