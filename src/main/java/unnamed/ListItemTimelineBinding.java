/*
 * Collects typed references to the child views of one timeline list item, so callers reach each
 * view through a final field instead of repeated id lookups. The static inflate method inflates
 * the list_item_timeline layout without attaching it. It then looks up the required children by
 * id, one at a time in a fixed order, with each success nesting the next lookup. Only when every
 * lookup succeeds does it call the constructor, which copies each view into its field; the first
 * missing id is reported through ErrorReporter2.fail, and null is returned if that call comes
 * back. getRoot exposes the inflated root ConstraintLayout.
 */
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
 * Every field is public, final and set exactly once by the constructor, so an instance never
 * changes which views it points at; what those views display is left to callers. The constructor
 * is public, so a binding can also be built from views obtained some other way, and in that case
 * none of the presence checks in inflate run.
 */
public final class ListItemTimelineBinding implements RootViewProvider {

    /**
     * Root of the item and the value getRoot returns. It is filled from the constructor parameter
     * named rootView, not from the field of that name, so the two root fields and the two root
     * parameters do not pair up by name.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Typed as AudioTimelinePlayerView. Because inflate casts the lookup result to that class, a
     * layout that puts another view class under audioLayoutRoot fails with a ClassCastException
     * rather than with the missing-view report.
     */
    @NonNull
    public final AudioTimelinePlayerView audioLayoutRoot;

    /**
     * Held as a plain View, so only base View methods are reachable without a cast; it is the
     * second lookup in inflate, right after audioLayoutRoot.
     */
    @NonNull
    public final View border;

    /**
     * Like border, kept as a plain View; border, border2 and border3 are three separate ids, and
     * each must be present on its own for inflate to succeed.
     */
    @NonNull
    public final View border2;

    @NonNull
    public final View border3;

    /**
     * Must be a LinearLayout (or subclass) in the layout; any other ViewGroup class under this id
     * throws at the cast in inflate.
     */
    @NonNull
    public final LinearLayout commentsSummary;

    @NonNull
    public final AppCompatTextView commentsTurnedOffText;

    @NonNull
    public final LFCrawlView crawlLayout;

    /**
     * firstReactionSmall, secondReactionSmall and thirdReactionSmall are separate
     * AppCompatImageView ids. inflate does not look them up side by side, because its chain visits
     * ids in ascending name order, so a missing one is reported at its own place in that order.
     */
    @NonNull
    public final AppCompatImageView firstReactionSmall;

    /**
     * One of the custom content views (audio, gif, images, video) that inflate requires together;
     * the binding never sets their visibility, so which one shows is decided by the caller.
     */
    @NonNull
    public final GifMessageView gifLayoutRoot;

    /**
     * Declared as the framework ImageView, unlike the AppCompatImageView reaction icons; the cast
     * in inflate accepts any ImageView subclass, AppCompat ones included.
     */
    @NonNull
    public final ImageView gridPreview;

    @NonNull
    public final ImagesMessageView imagesLayoutRoot;

    /**
     * AppCompatCheckBox, so the cast in inflate requires that class or a subclass; inflate leaves
     * its checked state as the layout declares it.
     */
    @NonNull
    public final AppCompatCheckBox isSelectedCheckbox;

    @NonNull
    public final RelativeLayout labelsLayout;

    @NonNull
    public final AppCompatTextView labelsTitle;

    /**
     * A text view, not a Button; inflate attaches no click listener, so any click handling must be
     * wired up by the caller.
     */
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

    /**
     * Typed as ExpandableTextView; inflate only finds and casts it, setting no text or expansion
     * state.
     */
    @NonNull
    public final ExpandableTextView postDescription;

    @NonNull
    public final AppCompatTextView postExpirationInfo;

    @NonNull
    public final LinearLayout postExpirationLayout;

    /**
     * A framework ProgressBar whose range and progress stay as the layout sets them, since inflate
     * assigns neither.
     */
    @NonNull
    public final ProgressBar postExpirationProgress;

    @NonNull
    public final LinearLayout postInfoLayout;

    /**
     * A RecyclerView found by id only. inflate sets no adapter, so the caller must supply one, and
     * must also supply a layout manager unless the layout declares one.
     */
    @NonNull
    public final RecyclerView postLabelsList;

    @NonNull
    public final RelativeLayout postMetricsLayout;

    @NonNull
    public final AppCompatImageView postMoreActions;

    /**
     * Found under its own id, separately from priceLabelLayout; the binding records no
     * parent-child link between the two.
     */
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

    /**
     * Stored as a field, whereas postSalesLabel, looked up right after it in inflate, is only
     * checked for presence and has no field.
     */
    @NonNull
    public final AppCompatTextView postSalesAmount;

    @NonNull
    public final AppCompatImageView postShare;

    @NonNull
    public final FrameLayout postShareFrameLayout;

    @NonNull
    public final AppCompatTextView postTitle;

    /**
     * Typed as the framework TextView while most labels here are AppCompatTextView; the cast in
     * inflate accepts any TextView subclass.
     */
    @NonNull
    public final TextView previewVideoDuration;

    @NonNull
    public final ConstraintLayout priceLabelLayout;

    /**
     * Filled from the constructor parameter rootView2. inflate passes the same inflated
     * ConstraintLayout for both root parameters, so on that path this field and rootLayout
     * reference one object; a direct constructor call may give them different views.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * First lookup made after inflate casts the root to ConstraintLayout.
     */
    @NonNull
    public final LinearLayout salesSummary;

    /**
     * A ConstraintLayout container, not a text view; scheduledExpireInDays, the AppCompatTextView
     * looked up next, is a separate id.
     */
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

    /**
     * Second RecyclerView of the item; like postLabelsList, it leaves inflate with no adapter set.
     */
    @NonNull
    public final RecyclerView tagsReleaseFormsList;

    @NonNull
    public final AppCompatImageView thirdReactionSmall;

    /**
     * Custom view class cast explicitly in inflate, so the layout must declare exactly this class
     * or a subclass under timelineFundraisingView.
     */
    @NonNull
    public final TimelineFundraisingView timelineFundraisingView;

    /**
     * A ConstraintLayout found by id through findChildViewById, separately from the root, which
     * inflate obtains by casting the inflated view directly.
     */
    @NonNull
    public final ConstraintLayout timelineItemContainer;

    /**
     * Same rule as timelineFundraisingView: the cast to TimelinePollView fails with
     * ClassCastException if the layout declares a different class.
     */
    @NonNull
    public final TimelinePollView timelinePollView;

    @NonNull
    public final AppCompatTextView timelinePostType;

    /**
     * Cast to LFUserProfilePictureView in inflate; it is stored as found, with no image or data
     * loaded by the binding.
     */
    @NonNull
    public final LFUserProfilePictureView userImageView;

    @NonNull
    public final AppCompatTextView userNameTextView;

    /**
     * Cast to LFVideoView; it is the last of the custom content views found in the chain.
     */
    @NonNull
    public final LFVideoView videoLayoutRoot;

    /**
     * The last view inflate looks up, and the one that decides whether the constructor call is
     * reached.
     */
    @NonNull
    public final ConstraintLayout videoPreviewElementsContainer;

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
        // The parameter named rootView goes into rootLayout, the field getRoot returns.
        this.rootLayout = rootView;
        // Each following assignment copies one parameter into the field of the same name, the one
        // exception being rootView2 further down.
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
        // The rootView field takes rootView2; from inflate this is the same object already stored
        // in rootLayout.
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

    @Nullable
    public static ListItemTimelineBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        // attachToRoot is false. With a non-null viewGroup, the root gets layout parameters
        // generated for that parent; with null, the root's own layout attributes are not turned
        // into parameters. Either way, the new view has no parent when this returns.
        View inflate = layoutInflater.inflate(R.layout.list_item_timeline, viewGroup, false);
        // id holds the id of the lookup in progress and is updated just before each lookup. When a
        // lookup returns null, control skips every remaining block and reaches the failure report
        // with id still naming that view. For example, if audioLayoutRoot and border are found but
        // border2 is absent, id was set to border2 right before its lookup, so the message names
        // border2 and no later view is looked up.
        int id = R.id.audioLayoutRoot;
        // findChildViewById searches below the inflated root. The explicit cast then checks the
        // found view's class, so a view of the wrong class under this id throws ClassCastException
        // instead of reaching the missing-view report.
        AudioTimelinePlayerView audioLayoutRoot = (AudioTimelinePlayerView) ViewBindings.findChildViewById(inflate, R.id.audioLayoutRoot);
        // Each successful lookup opens one more nested block, and the constructor call sits in the
        // innermost one, so reaching it proves that every earlier lookup returned non-null. The
        // chain visits ids in ascending name order. A new required view therefore needs its lookup
        // inserted at its place in the nesting, plus a constructor parameter and a field, or it
        // will not be checked or stored.
        if (audioLayoutRoot != null) {
            id = R.id.border;
            // border is kept as a plain View, so no cast is applied and any view class is accepted
            // under this id; only absence stops the chain here.
            View border = ViewBindings.findChildViewById(inflate, R.id.border);
            if (border != null) {
                id = R.id.border2;
                View border2 = ViewBindings.findChildViewById(inflate, R.id.border2);
                if (border2 != null) {
                    id = R.id.border3;
                    View border3 = ViewBindings.findChildViewById(inflate, R.id.border3);
                    if (border3 != null) {
                        id = R.id.commentsSummary;
                        LinearLayout commentsSummary = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.commentsSummary);
                        if (commentsSummary != null) {
                            id = R.id.commentsTurnedOffText;
                            AppCompatTextView commentsTurnedOffText = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.commentsTurnedOffText);
                            if (commentsTurnedOffText != null) {
                                id = R.id.crawlLayout;
                                LFCrawlView crawlLayout = (LFCrawlView) ViewBindings.findChildViewById(inflate, R.id.crawlLayout);
                                if (crawlLayout != null) {
                                    id = R.id.firstReactionSmall;
                                    AppCompatImageView firstReactionSmall = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.firstReactionSmall);
                                    if (firstReactionSmall != null) {
                                        id = R.id.gifLayoutRoot;
                                        GifMessageView gifLayoutRoot = (GifMessageView) ViewBindings.findChildViewById(inflate, R.id.gifLayoutRoot);
                                        if (gifLayoutRoot != null) {
                                            id = R.id.gridPreview;
                                            // Cast to ImageView, which any ImageView subclass
                                            // satisfies, including AppCompatImageView.
                                            ImageView gridPreview = (ImageView) ViewBindings.findChildViewById(inflate, R.id.gridPreview);
                                            if (gridPreview != null) {
                                                id = R.id.imagesLayoutRoot;
                                                ImagesMessageView imagesLayoutRoot = (ImagesMessageView) ViewBindings.findChildViewById(inflate, R.id.imagesLayoutRoot);
                                                if (imagesLayoutRoot != null) {
                                                    id = R.id.isSelectedCheckbox;
                                                    AppCompatCheckBox isSelectedCheckbox = (AppCompatCheckBox) ViewBindings.findChildViewById(inflate, R.id.isSelectedCheckbox);
                                                    if (isSelectedCheckbox != null) {
                                                        id = R.id.labelsLayout;
                                                        RelativeLayout labelsLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.labelsLayout);
                                                        if (labelsLayout != null) {
                                                            id = R.id.labelsTitle;
                                                            AppCompatTextView labelsTitle = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.labelsTitle);
                                                            if (labelsTitle != null) {
                                                                id = R.id.loadPrevButton;
                                                                AppCompatTextView loadPrevButton = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.loadPrevButton);
                                                                if (loadPrevButton != null) {
                                                                    id = R.id.mediaContentLayout;
                                                                    FrameLayout mediaContentLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.mediaContentLayout);
                                                                    if (mediaContentLayout != null) {
                                                                        id = R.id.pinnedPost;
                                                                        AppCompatTextView pinnedPost = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.pinnedPost);
                                                                        if (pinnedPost != null) {
                                                                            id = R.id.postComment;
                                                                            AppCompatImageView postComment = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.postComment);
                                                                            if (postComment != null) {
                                                                                id = R.id.postCommentFrameLayout;
                                                                                FrameLayout postCommentFrameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.postCommentFrameLayout);
                                                                                if (postCommentFrameLayout != null) {
                                                                                    id = R.id.postCommentsCount;
                                                                                    AppCompatTextView postCommentsCount = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.postCommentsCount);
                                                                                    if (postCommentsCount != null) {
                                                                                        id = R.id.postCommentsLabel;
                                                                                        AppCompatTextView postCommentsLabel = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.postCommentsLabel);
                                                                                        if (postCommentsLabel != null) {
                                                                                            id = R.id.postDatePrivacyPriceTextView;
                                                                                            AppCompatTextView postDatePrivacyPriceTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.postDatePrivacyPriceTextView);
                                                                                            if (postDatePrivacyPriceTextView != null) {
                                                                                                id = R.id.postDescription;
                                                                                                ExpandableTextView postDescription = (ExpandableTextView) ViewBindings.findChildViewById(inflate, R.id.postDescription);
                                                                                                if (postDescription != null) {
                                                                                                    id = R.id.postExpirationInfo;
                                                                                                    AppCompatTextView postExpirationInfo = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.postExpirationInfo);
                                                                                                    if (postExpirationInfo != null) {
                                                                                                        id = R.id.postExpirationLayout;
                                                                                                        LinearLayout postExpirationLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.postExpirationLayout);
                                                                                                        if (postExpirationLayout != null) {
                                                                                                            id = R.id.postExpirationProgress;
                                                                                                            ProgressBar postExpirationProgress = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.postExpirationProgress);
                                                                                                            if (postExpirationProgress != null) {
                                                                                                                id = R.id.postInfoLayout;
                                                                                                                LinearLayout postInfoLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.postInfoLayout);
                                                                                                                if (postInfoLayout != null) {
                                                                                                                    id = R.id.postLabelsList;
                                                                                                                    // Only found and cast; neither this RecyclerView nor
                                                                                                                    // tagsReleaseFormsList gets an adapter anywhere in
                                                                                                                    // inflate.
                                                                                                                    RecyclerView postLabelsList = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.postLabelsList);
                                                                                                                    if (postLabelsList != null) {
                                                                                                                        id = R.id.postMetricsLayout;
                                                                                                                        RelativeLayout postMetricsLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.postMetricsLayout);
                                                                                                                        if (postMetricsLayout != null) {
                                                                                                                            id = R.id.postMoreActions;
                                                                                                                            AppCompatImageView postMoreActions = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.postMoreActions);
                                                                                                                            if (postMoreActions != null) {
                                                                                                                                id = R.id.postPriceLabelText;
                                                                                                                                AppCompatTextView postPriceLabelText = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.postPriceLabelText);
                                                                                                                                if (postPriceLabelText != null) {
                                                                                                                                    id = R.id.postReaction;
                                                                                                                                    AppCompatImageView postReaction = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.postReaction);
                                                                                                                                    if (postReaction != null) {
                                                                                                                                        id = R.id.postReactionFrameLayout;
                                                                                                                                        FrameLayout postReactionFrameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.postReactionFrameLayout);
                                                                                                                                        if (postReactionFrameLayout != null) {
                                                                                                                                            id = R.id.postReactionSummary;
                                                                                                                                            RelativeLayout postReactionSummary = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.postReactionSummary);
                                                                                                                                            if (postReactionSummary != null) {
                                                                                                                                                id = R.id.postReactionsCount;
                                                                                                                                                AppCompatTextView postReactionsCount = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.postReactionsCount);
                                                                                                                                                if (postReactionsCount != null) {
                                                                                                                                                    id = R.id.postReactionsLayout;
                                                                                                                                                    LinearLayout postReactionsLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.postReactionsLayout);
                                                                                                                                                    if (postReactionsLayout != null) {
                                                                                                                                                        id = R.id.postSalesAmount;
                                                                                                                                                        AppCompatTextView postSalesAmount = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.postSalesAmount);
                                                                                                                                                        if (postSalesAmount != null) {
                                                                                                                                                            id = R.id.postSalesLabel;
                                                                                                                                                            // postSalesLabel is tested only for presence: the
                                                                                                                                                            // result is neither stored nor passed to the
                                                                                                                                                            // constructor, yet a missing postSalesLabel still
                                                                                                                                                            // stops the chain and is reported like any other
                                                                                                                                                            // view. The cast still runs, so a
                                                                                                                                                            // non-AppCompatTextView under this id throws.
                                                                                                                                                            if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.postSalesLabel)) != null) {
                                                                                                                                                                id = R.id.postShare;
                                                                                                                                                                AppCompatImageView postShare = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.postShare);
                                                                                                                                                                if (postShare != null) {
                                                                                                                                                                    id = R.id.postShareFrameLayout;
                                                                                                                                                                    FrameLayout postShareFrameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.postShareFrameLayout);
                                                                                                                                                                    if (postShareFrameLayout != null) {
                                                                                                                                                                        id = R.id.postTitle;
                                                                                                                                                                        AppCompatTextView postTitle = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.postTitle);
                                                                                                                                                                        if (postTitle != null) {
                                                                                                                                                                            id = R.id.previewVideoDuration;
                                                                                                                                                                            // Cast to TextView, which covers AppCompatTextView
                                                                                                                                                                            // and any other TextView subclass.
                                                                                                                                                                            TextView previewVideoDuration = (TextView) ViewBindings.findChildViewById(inflate, R.id.previewVideoDuration);
                                                                                                                                                                            if (previewVideoDuration != null) {
                                                                                                                                                                                id = R.id.priceLabelLayout;
                                                                                                                                                                                ConstraintLayout priceLabelLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.priceLabelLayout);
                                                                                                                                                                                if (priceLabelLayout != null) {
                                                                                                                                                                                    // The inflated view itself is cast to
                                                                                                                                                                                    // ConstraintLayout only here, after every earlier
                                                                                                                                                                                    // lookup has succeeded, so a root of another class
                                                                                                                                                                                    // throws ClassCastException at this point and not
                                                                                                                                                                                    // before. The same object later fills both root
                                                                                                                                                                                    // parameters of the constructor.
                                                                                                                                                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                                                                                                                                                                                    // Lookups continue against inflate rather than
                                                                                                                                                                                    // constraintLayout2; both name the same object, so
                                                                                                                                                                                    // either would find the same children.
                                                                                                                                                                                    id = R.id.salesSummary;
                                                                                                                                                                                    LinearLayout salesSummary = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.salesSummary);
                                                                                                                                                                                    if (salesSummary != null) {
                                                                                                                                                                                        id = R.id.scheduledExpirationDate;
                                                                                                                                                                                        ConstraintLayout scheduledExpirationDate = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.scheduledExpirationDate);
                                                                                                                                                                                        if (scheduledExpirationDate != null) {
                                                                                                                                                                                            id = R.id.scheduledExpireInDays;
                                                                                                                                                                                            AppCompatTextView scheduledExpireInDays = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.scheduledExpireInDays);
                                                                                                                                                                                            if (scheduledExpireInDays != null) {
                                                                                                                                                                                                id = R.id.scheduledPostingAtDateLayout;
                                                                                                                                                                                                ConstraintLayout scheduledPostingAtDateLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.scheduledPostingAtDateLayout);
                                                                                                                                                                                                if (scheduledPostingAtDateLayout != null) {
                                                                                                                                                                                                    id = R.id.scheduledPostingAtDateText;
                                                                                                                                                                                                    AppCompatTextView scheduledPostingAtDateText = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.scheduledPostingAtDateText);
                                                                                                                                                                                                    if (scheduledPostingAtDateText != null) {
                                                                                                                                                                                                        id = R.id.secondReactionSmall;
                                                                                                                                                                                                        AppCompatImageView secondReactionSmall = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.secondReactionSmall);
                                                                                                                                                                                                        if (secondReactionSmall != null) {
                                                                                                                                                                                                            id = R.id.summaryLayout;
                                                                                                                                                                                                            // summaryLayout, like postSalesLabel, is required
                                                                                                                                                                                                            // but not stored: its absence aborts the binding,
                                                                                                                                                                                                            // while its presence adds nothing to the result.
                                                                                                                                                                                                            if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.summaryLayout)) != null) {
                                                                                                                                                                                                                id = R.id.tagsReleaseFormsLayout;
                                                                                                                                                                                                                ConstraintLayout tagsReleaseFormsLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.tagsReleaseFormsLayout);
                                                                                                                                                                                                                if (tagsReleaseFormsLayout != null) {
                                                                                                                                                                                                                    id = R.id.tagsReleaseFormsList;
                                                                                                                                                                                                                    RecyclerView tagsReleaseFormsList = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.tagsReleaseFormsList);
                                                                                                                                                                                                                    if (tagsReleaseFormsList != null) {
                                                                                                                                                                                                                        id = R.id.thirdReactionSmall;
                                                                                                                                                                                                                        AppCompatImageView thirdReactionSmall = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.thirdReactionSmall);
                                                                                                                                                                                                                        if (thirdReactionSmall != null) {
                                                                                                                                                                                                                            id = R.id.timelineFundraisingView;
                                                                                                                                                                                                                            TimelineFundraisingView timelineFundraisingView = (TimelineFundraisingView) ViewBindings.findChildViewById(inflate, R.id.timelineFundraisingView);
                                                                                                                                                                                                                            if (timelineFundraisingView != null) {
                                                                                                                                                                                                                                id = R.id.timelineItemContainer;
                                                                                                                                                                                                                                ConstraintLayout timelineItemContainer = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.timelineItemContainer);
                                                                                                                                                                                                                                if (timelineItemContainer != null) {
                                                                                                                                                                                                                                    id = R.id.timelinePollView;
                                                                                                                                                                                                                                    TimelinePollView timelinePollView = (TimelinePollView) ViewBindings.findChildViewById(inflate, R.id.timelinePollView);
                                                                                                                                                                                                                                    if (timelinePollView != null) {
                                                                                                                                                                                                                                        id = R.id.timelinePostType;
                                                                                                                                                                                                                                        AppCompatTextView timelinePostType = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.timelinePostType);
                                                                                                                                                                                                                                        if (timelinePostType != null) {
                                                                                                                                                                                                                                            id = R.id.userDetailsLayout;
                                                                                                                                                                                                                                            // userDetailsLayout is another presence-only check
                                                                                                                                                                                                                                            // whose result is dropped once tested; absence ends
                                                                                                                                                                                                                                            // the chain with id naming it.
                                                                                                                                                                                                                                            if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.userDetailsLayout)) != null) {
                                                                                                                                                                                                                                                id = R.id.userEndDetails;
                                                                                                                                                                                                                                                // Cast to RelativeLayout even though the result is
                                                                                                                                                                                                                                                // discarded, so a different class under
                                                                                                                                                                                                                                                // userEndDetails still throws ClassCastException; a
                                                                                                                                                                                                                                                // null result sends control to the failure report.
                                                                                                                                                                                                                                                if (((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.userEndDetails)) != null) {
                                                                                                                                                                                                                                                    id = R.id.userImageView;
                                                                                                                                                                                                                                                    LFUserProfilePictureView userImageView = (LFUserProfilePictureView) ViewBindings.findChildViewById(inflate, R.id.userImageView);
                                                                                                                                                                                                                                                    if (userImageView != null) {
                                                                                                                                                                                                                                                        id = R.id.userNameTextView;
                                                                                                                                                                                                                                                        AppCompatTextView userNameTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.userNameTextView);
                                                                                                                                                                                                                                                        if (userNameTextView != null) {
                                                                                                                                                                                                                                                            id = R.id.videoLayoutRoot;
                                                                                                                                                                                                                                                            LFVideoView videoLayoutRoot = (LFVideoView) ViewBindings.findChildViewById(inflate, R.id.videoLayoutRoot);
                                                                                                                                                                                                                                                            if (videoLayoutRoot != null) {
                                                                                                                                                                                                                                                                id = R.id.videoPreviewElementsContainer;
                                                                                                                                                                                                                                                                // Final lookup: if it succeeds, control reaches the
                                                                                                                                                                                                                                                                // constructor; otherwise id names
                                                                                                                                                                                                                                                                // videoPreviewElementsContainer in the failure
                                                                                                                                                                                                                                                                // report.
                                                                                                                                                                                                                                                                ConstraintLayout videoPreviewElementsContainer = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.videoPreviewElementsContainer);
                                                                                                                                                                                                                                                                if (videoPreviewElementsContainer != null) {
                                                                                                                                                                                                                                                                    // Arguments follow the constructor's parameter order
                                                                                                                                                                                                                                                                    // exactly. constraintLayout2 appears twice, first as
                                                                                                                                                                                                                                                                    // rootView (stored in rootLayout) and again as
                                                                                                                                                                                                                                                                    // rootView2 (stored in rootView). The four
                                                                                                                                                                                                                                                                    // presence-only views, postSalesLabel,
                                                                                                                                                                                                                                                                    // summaryLayout, userDetailsLayout and
                                                                                                                                                                                                                                                                    // userEndDetails, are not in this list.
                                                                                                                                                                                                                                                                    return new ListItemTimelineBinding(constraintLayout2, audioLayoutRoot, border, border2, border3, commentsSummary, commentsTurnedOffText, crawlLayout, firstReactionSmall, gifLayoutRoot, gridPreview, imagesLayoutRoot, isSelectedCheckbox, labelsLayout, labelsTitle, loadPrevButton, mediaContentLayout, pinnedPost, postComment, postCommentFrameLayout, postCommentsCount, postCommentsLabel, postDatePrivacyPriceTextView, postDescription, postExpirationInfo, postExpirationLayout, postExpirationProgress, postInfoLayout, postLabelsList, postMetricsLayout, postMoreActions, postPriceLabelText, postReaction, postReactionFrameLayout, postReactionSummary, postReactionsCount, postReactionsLayout, postSalesAmount, postShare, postShareFrameLayout, postTitle, previewVideoDuration, priceLabelLayout, constraintLayout2, salesSummary, scheduledExpirationDate, scheduledExpireInDays, scheduledPostingAtDateLayout, scheduledPostingAtDateText, secondReactionSmall, tagsReleaseFormsLayout, tagsReleaseFormsList, thirdReactionSmall, timelineFundraisingView, timelineItemContainer, timelinePollView, timelinePostType, userImageView, userNameTextView, videoLayoutRoot, videoPreviewElementsContainer);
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
        // Reached only after a lookup failed and ErrorReporter2.fail returned normally. The
        // inflated view is then dropped, and since it was never attached to viewGroup, nothing is
        // left behind in the parent.
        return null;
    }

    /**
     * Returns rootLayout. On the inflate path this is the same object as rootView, so callers may
     * use either; a binding built by calling the constructor directly can hold two different views
     * there, and only rootLayout is returned here.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
