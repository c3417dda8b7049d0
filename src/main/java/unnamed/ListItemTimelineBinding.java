package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valvodor.expandabletextview.ExpandableTextView;
import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.commonui.ui.view.AudioTimelinePlayerView;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView;
import com.valvodor.loyalfanscreator.timeline.ui.view.GifMessageView;
import com.valvodor.loyalfanscreator.timeline.ui.view.ImagesMessageView;
import com.valvodor.loyalfanscreator.timeline.ui.view.LFCrawlView;
import com.valvodor.loyalfanscreator.timeline.ui.view.LFVideoView;
import com.valvodor.loyalfanscreator.timeline.ui.view.TimelineFundraisingView;
import com.valvodor.loyalfanscreator.timeline.ui.view.TimelinePollView;

/**
 * Holds a typed, final reference to each bound view of list_item_timeline. Every field is set once
 * in the constructor, so a binding stays tied to the single view tree it was built from.
 */
public final class ListItemTimelineBinding implements RootViewProvider {

    /**
     * This is the view returned by getRoot. Through inflate it is the top element of
     * list_item_timeline.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AudioTimelinePlayerView audioLayoutRoot;

    /**
     * border, border2 and border3 are plain View, and their lookups have no cast, so the layout
     * may use any view class under these ids.
     */
    @NonNull
    public final View border;

    @NonNull
    public final View border2;

    @NonNull
    public final View border3;

    @NonNull
    public final LinearLayout commentsSummary;

    @NonNull
    public final AppCompatTextView commentsTurnedOffText;

    @NonNull
    public final LFCrawlView crawlLayout;

    @NonNull
    public final AppCompatImageView firstReactionSmall;

    @NonNull
    public final GifMessageView gifLayoutRoot;

    /**
     * gridPreview is a plain ImageView and previewVideoDuration a plain TextView, so any subclass
     * of those classes satisfies their casts.
     */
    @NonNull
    public final ImageView gridPreview;

    @NonNull
    public final ImagesMessageView imagesLayoutRoot;

    @NonNull
    public final AppCompatCheckBox isSelectedCheckbox;

    @NonNull
    public final RelativeLayout labelsLayout;

    @NonNull
    public final AppCompatTextView labelsTitle;

    @NonNull
    public final AppCompatTextView loadPrevButton;

    @NonNull
    public final FrameLayout mediaContentLayout;

    @NonNull
    public final AppCompatTextView pinnedPost;

    @NonNull
    public final AppCompatImageView postComment;

    @NonNull
    public final FrameLayout postCommentFrameLayout;

    @NonNull
    public final AppCompatTextView postCommentsCount;

    @NonNull
    public final AppCompatTextView postCommentsLabel;

    @NonNull
    public final AppCompatTextView postDatePrivacyPriceTextView;

    @NonNull
    public final ExpandableTextView postDescription;

    @NonNull
    public final AppCompatTextView postExpirationInfo;

    @NonNull
    public final LinearLayout postExpirationLayout;

    @NonNull
    public final ProgressBar postExpirationProgress;

    @NonNull
    public final LinearLayout postInfoLayout;

    @NonNull
    public final RecyclerView postLabelsList;

    @NonNull
    public final RelativeLayout postMetricsLayout;

    @NonNull
    public final AppCompatImageView postMoreActions;

    @NonNull
    public final AppCompatTextView postPriceLabelText;

    @NonNull
    public final AppCompatImageView postReaction;

    @NonNull
    public final FrameLayout postReactionFrameLayout;

    @NonNull
    public final RelativeLayout postReactionSummary;

    @NonNull
    public final AppCompatTextView postReactionsCount;

    @NonNull
    public final LinearLayout postReactionsLayout;

    @NonNull
    public final AppCompatTextView postSalesAmount;

    @NonNull
    public final AppCompatImageView postShare;

    @NonNull
    public final FrameLayout postShareFrameLayout;

    @NonNull
    public final AppCompatTextView postTitle;

    @NonNull
    public final TextView previewVideoDuration;

    @NonNull
    public final ConstraintLayout priceLabelLayout;

    /**
     * Set from rootView2. Through inflate this is the same object as rootLayout, the inflated
     * root. A direct constructor call may pass two different layouts.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout salesSummary;

    @NonNull
    public final ConstraintLayout scheduledExpirationDate;

    @NonNull
    public final AppCompatTextView scheduledExpireInDays;

    @NonNull
    public final ConstraintLayout scheduledPostingAtDateLayout;

    @NonNull
    public final AppCompatTextView scheduledPostingAtDateText;

    @NonNull
    public final AppCompatImageView secondReactionSmall;

    @NonNull
    public final ConstraintLayout tagsReleaseFormsLayout;

    @NonNull
    public final RecyclerView tagsReleaseFormsList;

    @NonNull
    public final AppCompatImageView thirdReactionSmall;

    @NonNull
    public final TimelineFundraisingView timelineFundraisingView;

    @NonNull
    public final ConstraintLayout timelineItemContainer;

    @NonNull
    public final TimelinePollView timelinePollView;

    @NonNull
    public final AppCompatTextView timelinePostType;

    @NonNull
    public final LFUserProfilePictureView userImageView;

    @NonNull
    public final AppCompatTextView userNameTextView;

    @NonNull
    public final LFVideoView videoLayoutRoot;

    @NonNull
    public final ConstraintLayout videoPreviewElementsContainer;

    /**
     * Stores each view as given, with no checks or lookups; the NonNull annotations are the only
     * contract. inflate calls this only after it has found every view.
     */
    public ListItemTimelineBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AudioTimelinePlayerView audioLayoutRoot, @NonNull View border,
            @NonNull View border2, @NonNull View border3,
            @NonNull LinearLayout commentsSummary, @NonNull AppCompatTextView commentsTurnedOffText,
            @NonNull LFCrawlView crawlLayout, @NonNull AppCompatImageView firstReactionSmall,
            @NonNull GifMessageView gifLayoutRoot,
            @NonNull ImageView gridPreview,
            @NonNull ImagesMessageView imagesLayoutRoot,
            @NonNull AppCompatCheckBox isSelectedCheckbox,
            @NonNull RelativeLayout labelsLayout,
            @NonNull AppCompatTextView labelsTitle,
            @NonNull AppCompatTextView loadPrevButton,
            @NonNull FrameLayout mediaContentLayout,
            @NonNull AppCompatTextView pinnedPost, @NonNull AppCompatImageView postComment,
            @NonNull FrameLayout postCommentFrameLayout,
            @NonNull AppCompatTextView postCommentsCount,
            @NonNull AppCompatTextView postCommentsLabel,
            @NonNull AppCompatTextView postDatePrivacyPriceTextView,
            @NonNull ExpandableTextView postDescription,
            @NonNull AppCompatTextView postExpirationInfo,
            @NonNull LinearLayout postExpirationLayout,
            @NonNull ProgressBar postExpirationProgress,
            @NonNull LinearLayout postInfoLayout,
            @NonNull RecyclerView postLabelsList,
            @NonNull RelativeLayout postMetricsLayout,
            @NonNull AppCompatImageView postMoreActions,
            @NonNull AppCompatTextView postPriceLabelText,
            @NonNull AppCompatImageView postReaction,
            @NonNull FrameLayout postReactionFrameLayout,
            @NonNull RelativeLayout postReactionSummary,
            @NonNull AppCompatTextView postReactionsCount,
            @NonNull LinearLayout postReactionsLayout,
            @NonNull AppCompatTextView postSalesAmount,
            @NonNull AppCompatImageView postShare,
            @NonNull FrameLayout postShareFrameLayout,
            @NonNull AppCompatTextView postTitle,
            @NonNull TextView previewVideoDuration,
            @NonNull ConstraintLayout priceLabelLayout, @NonNull ConstraintLayout rootView2,
            @NonNull LinearLayout salesSummary, @NonNull ConstraintLayout scheduledExpirationDate,
            @NonNull AppCompatTextView scheduledExpireInDays,
            @NonNull ConstraintLayout scheduledPostingAtDateLayout,
            @NonNull AppCompatTextView scheduledPostingAtDateText,
            @NonNull AppCompatImageView secondReactionSmall,
            @NonNull ConstraintLayout tagsReleaseFormsLayout,
            @NonNull RecyclerView tagsReleaseFormsList,
            @NonNull AppCompatImageView thirdReactionSmall,
            @NonNull TimelineFundraisingView timelineFundraisingView,
            @NonNull ConstraintLayout timelineItemContainer, @NonNull TimelinePollView timelinePollView,
            @NonNull AppCompatTextView timelinePostType,
            @NonNull LFUserProfilePictureView userImageView, @NonNull AppCompatTextView userNameTextView,
            @NonNull LFVideoView videoLayoutRoot,
            @NonNull ConstraintLayout videoPreviewElementsContainer) {
        // rootLayout is set from the first parameter, while the rootView field is set from
        // rootView2. The parameter named rootView does not feed the field of the same name.
        this.rootLayout = rootView;
        this.audioLayoutRoot = audioLayoutRoot;
        this.border = border;
        this.border2 = border2;
        this.border3 = border3;
        this.commentsSummary = commentsSummary;
        this.commentsTurnedOffText = commentsTurnedOffText;
        this.crawlLayout = crawlLayout;
        this.firstReactionSmall = firstReactionSmall;
        this.gifLayoutRoot = gifLayoutRoot;
        this.gridPreview = gridPreview;
        this.imagesLayoutRoot = imagesLayoutRoot;
        this.isSelectedCheckbox = isSelectedCheckbox;
        this.labelsLayout = labelsLayout;
        this.labelsTitle = labelsTitle;
        this.loadPrevButton = loadPrevButton;
        this.mediaContentLayout = mediaContentLayout;
        this.pinnedPost = pinnedPost;
        this.postComment = postComment;
        this.postCommentFrameLayout = postCommentFrameLayout;
        this.postCommentsCount = postCommentsCount;
        this.postCommentsLabel = postCommentsLabel;
        this.postDatePrivacyPriceTextView = postDatePrivacyPriceTextView;
        this.postDescription = postDescription;
        this.postExpirationInfo = postExpirationInfo;
        this.postExpirationLayout = postExpirationLayout;
        this.postExpirationProgress = postExpirationProgress;
        this.postInfoLayout = postInfoLayout;
        this.postLabelsList = postLabelsList;
        this.postMetricsLayout = postMetricsLayout;
        this.postMoreActions = postMoreActions;
        this.postPriceLabelText = postPriceLabelText;
        this.postReaction = postReaction;
        this.postReactionFrameLayout = postReactionFrameLayout;
        this.postReactionSummary = postReactionSummary;
        this.postReactionsCount = postReactionsCount;
        this.postReactionsLayout = postReactionsLayout;
        this.postSalesAmount = postSalesAmount;
        this.postShare = postShare;
        this.postShareFrameLayout = postShareFrameLayout;
        this.postTitle = postTitle;
        this.previewVideoDuration = previewVideoDuration;
        this.priceLabelLayout = priceLabelLayout;
        this.rootView = rootView2;
        this.salesSummary = salesSummary;
        this.scheduledExpirationDate = scheduledExpirationDate;
        this.scheduledExpireInDays = scheduledExpireInDays;
        this.scheduledPostingAtDateLayout = scheduledPostingAtDateLayout;
        this.scheduledPostingAtDateText = scheduledPostingAtDateText;
        this.secondReactionSmall = secondReactionSmall;
        this.tagsReleaseFormsLayout = tagsReleaseFormsLayout;
        this.tagsReleaseFormsList = tagsReleaseFormsList;
        this.thirdReactionSmall = thirdReactionSmall;
        this.timelineFundraisingView = timelineFundraisingView;
        this.timelineItemContainer = timelineItemContainer;
        this.timelinePollView = timelinePollView;
        this.timelinePostType = timelinePostType;
        this.userImageView = userImageView;
        this.userNameTextView = userNameTextView;
        this.videoLayoutRoot = videoLayoutRoot;
        this.videoPreviewElementsContainer = videoPreviewElementsContainer;
    }

    /**
     * Builds a binding for a new list_item_timeline tree on every call. Every child id looked up
     * below must be present in the layout. The lookups run in this fixed order, so when several
     * views are missing, only the first one in this sequence is reported. A child of the wrong
     * type does not reach that report; its cast throws ClassCastException instead.
     */
    @Nullable
    public static ListItemTimelineBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        // attachToRoot is false, so viewGroup only supplies layout parameters for the root. The
        // caller must add getRoot() to a parent itself, as RecyclerView does with item views. With
        // a null viewGroup, the root's layout_ attributes are ignored.
        View inflate = layoutInflater.inflate(R.layout.list_item_timeline, viewGroup, false);
        // id always holds the id currently being looked up, so when a lookup returns null the
        // report below names that exact view. Each new lookup must set id first, or a failure
        // would be blamed on the previous view.
        int id = R.id.audioLayoutRoot;
        AudioTimelinePlayerView audioTimelinePlayerView = (AudioTimelinePlayerView) ViewBindings.findChildViewById(inflate, R.id.audioLayoutRoot);
        if (audioTimelinePlayerView != null) {
            id = R.id.border;
            View border = ViewBindings.findChildViewById(inflate, R.id.border);
            if (border != null) {
                id = R.id.border2;
                View border2 = ViewBindings.findChildViewById(inflate, R.id.border2);
                if (border2 != null) {
                    id = R.id.border3;
                    View border3 = ViewBindings.findChildViewById(inflate, R.id.border3);
                    if (border3 != null) {
                        id = R.id.commentsSummary;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.commentsSummary);
                        if (linearLayout != null) {
                            id = R.id.commentsTurnedOffText;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.commentsTurnedOffText);
                            if (appCompatTextView != null) {
                                id = R.id.crawlLayout;
                                LFCrawlView lFCrawlView = (LFCrawlView) ViewBindings.findChildViewById(inflate, R.id.crawlLayout);
                                if (lFCrawlView != null) {
                                    id = R.id.firstReactionSmall;
                                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.firstReactionSmall);
                                    if (appCompatImageView != null) {
                                        id = R.id.gifLayoutRoot;
                                        GifMessageView gifMessageView = (GifMessageView) ViewBindings.findChildViewById(inflate, R.id.gifLayoutRoot);
                                        if (gifMessageView != null) {
                                            id = R.id.gridPreview;
                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.gridPreview);
                                            if (imageView != null) {
                                                id = R.id.imagesLayoutRoot;
                                                ImagesMessageView imagesMessageView = (ImagesMessageView) ViewBindings.findChildViewById(inflate, R.id.imagesLayoutRoot);
                                                if (imagesMessageView != null) {
                                                    id = R.id.isSelectedCheckbox;
                                                    AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(inflate, R.id.isSelectedCheckbox);
                                                    if (appCompatCheckBox != null) {
                                                        id = R.id.labelsLayout;
                                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.labelsLayout);
                                                        if (relativeLayout != null) {
                                                            id = R.id.labelsTitle;
                                                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.labelsTitle);
                                                            if (appCompatTextView2 != null) {
                                                                id = R.id.loadPrevButton;
                                                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.loadPrevButton);
                                                                if (appCompatTextView3 != null) {
                                                                    id = R.id.mediaContentLayout;
                                                                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.mediaContentLayout);
                                                                    if (frameLayout != null) {
                                                                        id = R.id.pinnedPost;
                                                                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.pinnedPost);
                                                                        if (appCompatTextView4 != null) {
                                                                            id = R.id.postComment;
                                                                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.postComment);
                                                                            if (appCompatImageView2 != null) {
                                                                                id = R.id.postCommentFrameLayout;
                                                                                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.postCommentFrameLayout);
                                                                                if (frameLayout2 != null) {
                                                                                    id = R.id.postCommentsCount;
                                                                                    AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.postCommentsCount);
                                                                                    if (appCompatTextView5 != null) {
                                                                                        id = R.id.postCommentsLabel;
                                                                                        AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.postCommentsLabel);
                                                                                        if (appCompatTextView6 != null) {
                                                                                            id = R.id.postDatePrivacyPriceTextView;
                                                                                            AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.postDatePrivacyPriceTextView);
                                                                                            if (appCompatTextView7 != null) {
                                                                                                id = R.id.postDescription;
                                                                                                ExpandableTextView expandableTextView = (ExpandableTextView) ViewBindings.findChildViewById(inflate, R.id.postDescription);
                                                                                                if (expandableTextView != null) {
                                                                                                    id = R.id.postExpirationInfo;
                                                                                                    AppCompatTextView appCompatTextView8 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.postExpirationInfo);
                                                                                                    if (appCompatTextView8 != null) {
                                                                                                        id = R.id.postExpirationLayout;
                                                                                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.postExpirationLayout);
                                                                                                        if (linearLayout2 != null) {
                                                                                                            id = R.id.postExpirationProgress;
                                                                                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.postExpirationProgress);
                                                                                                            if (progressBar != null) {
                                                                                                                id = R.id.postInfoLayout;
                                                                                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.postInfoLayout);
                                                                                                                if (linearLayout3 != null) {
                                                                                                                    id = R.id.postLabelsList;
                                                                                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.postLabelsList);
                                                                                                                    if (recyclerView != null) {
                                                                                                                        id = R.id.postMetricsLayout;
                                                                                                                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.postMetricsLayout);
                                                                                                                        if (relativeLayout2 != null) {
                                                                                                                            id = R.id.postMoreActions;
                                                                                                                            AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.postMoreActions);
                                                                                                                            if (appCompatImageView3 != null) {
                                                                                                                                id = R.id.postPriceLabelText;
                                                                                                                                AppCompatTextView appCompatTextView9 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.postPriceLabelText);
                                                                                                                                if (appCompatTextView9 != null) {
                                                                                                                                    id = R.id.postReaction;
                                                                                                                                    AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.postReaction);
                                                                                                                                    if (appCompatImageView4 != null) {
                                                                                                                                        id = R.id.postReactionFrameLayout;
                                                                                                                                        FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.postReactionFrameLayout);
                                                                                                                                        if (frameLayout3 != null) {
                                                                                                                                            id = R.id.postReactionSummary;
                                                                                                                                            RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.postReactionSummary);
                                                                                                                                            if (relativeLayout3 != null) {
                                                                                                                                                id = R.id.postReactionsCount;
                                                                                                                                                AppCompatTextView appCompatTextView10 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.postReactionsCount);
                                                                                                                                                if (appCompatTextView10 != null) {
                                                                                                                                                    id = R.id.postReactionsLayout;
                                                                                                                                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.postReactionsLayout);
                                                                                                                                                    if (linearLayout4 != null) {
                                                                                                                                                        id = R.id.postSalesAmount;
                                                                                                                                                        AppCompatTextView appCompatTextView11 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.postSalesAmount);
                                                                                                                                                        if (appCompatTextView11 != null) {
                                                                                                                                                            id = R.id.postSalesLabel;
                                                                                                                                                            // postSalesLabel has no field, but the layout must
                                                                                                                                                            // still contain it. If it is missing, the binding is
                                                                                                                                                            // abandoned exactly as for a bound view.
                                                                                                                                                            if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.postSalesLabel)) != null) {
                                                                                                                                                                id = R.id.postShare;
                                                                                                                                                                AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.postShare);
                                                                                                                                                                if (appCompatImageView5 != null) {
                                                                                                                                                                    id = R.id.postShareFrameLayout;
                                                                                                                                                                    FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.postShareFrameLayout);
                                                                                                                                                                    if (frameLayout4 != null) {
                                                                                                                                                                        id = R.id.postTitle;
                                                                                                                                                                        AppCompatTextView appCompatTextView12 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.postTitle);
                                                                                                                                                                        if (appCompatTextView12 != null) {
                                                                                                                                                                            id = R.id.previewVideoDuration;
                                                                                                                                                                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.previewVideoDuration);
                                                                                                                                                                            if (textView != null) {
                                                                                                                                                                                id = R.id.priceLabelLayout;
                                                                                                                                                                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.priceLabelLayout);
                                                                                                                                                                                if (constraintLayout != null) {
                                                                                                                                                                                    // The inflated root becomes both rootLayout and
                                                                                                                                                                                    // rootView, so the top element of list_item_timeline
                                                                                                                                                                                    // must be a ConstraintLayout. This cast is outside
                                                                                                                                                                                    // the id tracking, so a different root type throws
                                                                                                                                                                                    // ClassCastException instead of reaching the
                                                                                                                                                                                    // missing-view report below.
                                                                                                                                                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                                                                                                                                                                                    id = R.id.salesSummary;
                                                                                                                                                                                    LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.salesSummary);
                                                                                                                                                                                    if (linearLayout5 != null) {
                                                                                                                                                                                        id = R.id.scheduledExpirationDate;
                                                                                                                                                                                        ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.scheduledExpirationDate);
                                                                                                                                                                                        if (constraintLayout3 != null) {
                                                                                                                                                                                            id = R.id.scheduledExpireInDays;
                                                                                                                                                                                            AppCompatTextView appCompatTextView13 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.scheduledExpireInDays);
                                                                                                                                                                                            if (appCompatTextView13 != null) {
                                                                                                                                                                                                id = R.id.scheduledPostingAtDateLayout;
                                                                                                                                                                                                ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.scheduledPostingAtDateLayout);
                                                                                                                                                                                                if (constraintLayout4 != null) {
                                                                                                                                                                                                    id = R.id.scheduledPostingAtDateText;
                                                                                                                                                                                                    AppCompatTextView appCompatTextView14 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.scheduledPostingAtDateText);
                                                                                                                                                                                                    if (appCompatTextView14 != null) {
                                                                                                                                                                                                        id = R.id.secondReactionSmall;
                                                                                                                                                                                                        AppCompatImageView appCompatImageView6 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.secondReactionSmall);
                                                                                                                                                                                                        if (appCompatImageView6 != null) {
                                                                                                                                                                                                            id = R.id.summaryLayout;
                                                                                                                                                                                                            // summaryLayout is required but only checked for
                                                                                                                                                                                                            // presence; it is not kept in the binding.
                                                                                                                                                                                                            if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.summaryLayout)) != null) {
                                                                                                                                                                                                                id = R.id.tagsReleaseFormsLayout;
                                                                                                                                                                                                                ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.tagsReleaseFormsLayout);
                                                                                                                                                                                                                if (constraintLayout5 != null) {
                                                                                                                                                                                                                    id = R.id.tagsReleaseFormsList;
                                                                                                                                                                                                                    RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.tagsReleaseFormsList);
                                                                                                                                                                                                                    if (recyclerView2 != null) {
                                                                                                                                                                                                                        id = R.id.thirdReactionSmall;
                                                                                                                                                                                                                        AppCompatImageView appCompatImageView7 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.thirdReactionSmall);
                                                                                                                                                                                                                        if (appCompatImageView7 != null) {
                                                                                                                                                                                                                            id = R.id.timelineFundraisingView;
                                                                                                                                                                                                                            TimelineFundraisingView timelineFundraisingView = (TimelineFundraisingView) ViewBindings.findChildViewById(inflate, R.id.timelineFundraisingView);
                                                                                                                                                                                                                            if (timelineFundraisingView != null) {
                                                                                                                                                                                                                                id = R.id.timelineItemContainer;
                                                                                                                                                                                                                                ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.timelineItemContainer);
                                                                                                                                                                                                                                if (constraintLayout6 != null) {
                                                                                                                                                                                                                                    id = R.id.timelinePollView;
                                                                                                                                                                                                                                    TimelinePollView timelinePollView = (TimelinePollView) ViewBindings.findChildViewById(inflate, R.id.timelinePollView);
                                                                                                                                                                                                                                    if (timelinePollView != null) {
                                                                                                                                                                                                                                        id = R.id.timelinePostType;
                                                                                                                                                                                                                                        AppCompatTextView appCompatTextView15 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.timelinePostType);
                                                                                                                                                                                                                                        if (appCompatTextView15 != null) {
                                                                                                                                                                                                                                            id = R.id.userDetailsLayout;
                                                                                                                                                                                                                                            // userDetailsLayout and userEndDetails are also
                                                                                                                                                                                                                                            // presence-only checks. Removing either from the
                                                                                                                                                                                                                                            // layout makes inflate fail even though no field
                                                                                                                                                                                                                                            // refers to them.
                                                                                                                                                                                                                                            if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.userDetailsLayout)) != null) {
                                                                                                                                                                                                                                                id = R.id.userEndDetails;
                                                                                                                                                                                                                                                if (((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.userEndDetails)) != null) {
                                                                                                                                                                                                                                                    id = R.id.userImageView;
                                                                                                                                                                                                                                                    LFUserProfilePictureView lFUserProfilePictureView = (LFUserProfilePictureView) ViewBindings.findChildViewById(inflate, R.id.userImageView);
                                                                                                                                                                                                                                                    if (lFUserProfilePictureView != null) {
                                                                                                                                                                                                                                                        id = R.id.userNameTextView;
                                                                                                                                                                                                                                                        AppCompatTextView appCompatTextView16 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.userNameTextView);
                                                                                                                                                                                                                                                        if (appCompatTextView16 != null) {
                                                                                                                                                                                                                                                            id = R.id.videoLayoutRoot;
                                                                                                                                                                                                                                                            LFVideoView lFVideoView = (LFVideoView) ViewBindings.findChildViewById(inflate, R.id.videoLayoutRoot);
                                                                                                                                                                                                                                                            if (lFVideoView != null) {
                                                                                                                                                                                                                                                                id = R.id.videoPreviewElementsContainer;
                                                                                                                                                                                                                                                                ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.videoPreviewElementsContainer);
                                                                                                                                                                                                                                                                if (constraintLayout7 != null) {
                                                                                                                                                                                                                                                                    // The arguments are positional and many share a
                                                                                                                                                                                                                                                                    // type, so swapping two of them still compiles but
                                                                                                                                                                                                                                                                    // binds the wrong view. Keep this list in the
                                                                                                                                                                                                                                                                    // constructor's parameter order. constraintLayout2
                                                                                                                                                                                                                                                                    // is passed twice: once as the root and once as
                                                                                                                                                                                                                                                                    // rootView2.
                                                                                                                                                                                                                                                                    return new ListItemTimelineBinding(constraintLayout2, audioTimelinePlayerView, border, border2, border3, linearLayout, appCompatTextView, lFCrawlView, appCompatImageView, gifMessageView, imageView, imagesMessageView, appCompatCheckBox, relativeLayout, appCompatTextView2, appCompatTextView3, frameLayout, appCompatTextView4, appCompatImageView2, frameLayout2, appCompatTextView5, appCompatTextView6, appCompatTextView7, expandableTextView, appCompatTextView8, linearLayout2, progressBar, linearLayout3, recyclerView, relativeLayout2, appCompatImageView3, appCompatTextView9, appCompatImageView4, frameLayout3, relativeLayout3, appCompatTextView10, linearLayout4, appCompatTextView11, appCompatImageView5, frameLayout4, appCompatTextView12, textView, constraintLayout, constraintLayout2, linearLayout5, constraintLayout3, appCompatTextView13, constraintLayout4, appCompatTextView14, appCompatImageView6, constraintLayout5, recyclerView2, appCompatImageView7, timelineFundraisingView, constraintLayout6, timelinePollView, appCompatTextView15, lFUserProfilePictureView, appCompatTextView16, lFVideoView, constraintLayout7);
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports the first required child view that was not found in the inflated layout.
        ErrorReporter2.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        // This line is reached only after a lookup came back null. If the failure report returns
        // instead of throwing, callers receive null, which is why the method is marked Nullable.
        return null;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns rootLayout, not the rootView field. The two differ only when the constructor was
        // called directly with different roots.
        return rootLayout;
    }
}
