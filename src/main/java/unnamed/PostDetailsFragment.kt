package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.databinding.FragmentPostDetailsBinding
import com.valvodor.loyalfanscreator.model.body.timeline.LoadCommentsBody
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePostDetails
import com.valvodor.loyalfanscreator.postlib.model.PostComment
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.postlib.model.PostPollOption
import com.valvodor.loyalfanscreator.postlib.model.PostReaction
import com.valvodor.loyalfanscreator.postlib.model.body.VotePostPollBody
import com.valvodor.loyalfanscreator.postlib.model.withOwnPollVote
import com.valvodor.loyalfanscreator.releaseformslib.model.AddonsTagReleaseForm
import com.valvodor.loyalfanscreator.ui.activity.media.MediaContentActivity
import com.valvodor.loyalfanscreator.viewmodel.timeline.PostDetailsViewModel

/**
 * Post details fragment
 *
 * Responsible for displaying a TimelinePost and PostComments in a recycler view
 */
internal class PostDetailsFragment : BaseViewModelFragment<PostDetailsViewModel>(),
    PostActionListener, PostActionListener2, PostOptionsDialogCallback, ComponentOwner, StringEventListener {
    /**
     * Both must be assigned before onViewCreated, where they are handed to the adapter.
     */
    lateinit var mediaPlayerManager: AudioPlayerManager
    lateinit var mediaPlaybackBehavior: MediaPlaybackBehavior
    private lateinit var binding: FragmentPostDetailsBinding
    private var adapter: PostDetailsAdapter? = null
    override fun getScreenName(): String = "TimelinePostDetailsFragment"

    private var hasPost = false

    /**
     * True while the list's next page of comments is asked for (PagingScrollListener kind 19);
     * the next shown list clears it.
     */
    var skeleton = false

    /**
     * When true, the next displayed-list update also refreshes the row of the post under test.
     */
    private var pendingScroll = false

    override fun createViewModel(): PostDetailsViewModel =
        ViewModelProvider(this).get(PostDetailsViewModel::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPostDetailsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val postCommentComposerView = binding.postCommentComposer
        binding.backButton.setOnClickListener { requireActivity().onBackPressed() }
        val postDetailsList = binding.postDetailsList
        // The layout manager is assigned before it is read, so PagingScrollListener receives the
        // one set here.
        postDetailsList.layoutManager = LinearLayoutManager(requireContext())
        val layoutManager = postDetailsList.layoutManager

        postDetailsList.addOnScrollListener(
            PagingScrollListener(
                this,
                layoutManager!!
            )
        )

        // The expired flag comes only from a full post argument. When the screen opens by id or
        // slug, it is false.
        adapter = PostDetailsAdapter(
            requireContext(), this, this, mediaPlayerManager,
            mediaPlaybackBehavior, false, arguments?.parcelable<PostModel>(TIMELINE_POST)?.isPostExpired() ?: false
        )
        postDetailsList.adapter = adapter

        binding.swipeToRefreshTimeline.setOnRefreshListener { getViewModel().loadComments(null) }
        postCommentComposerView.addNewComment = {
            getViewModel().addComment(it)
        }
        postCommentComposerView.cancelEditComment = {
            getViewModel().onEditCancelled()
        }
        postCommentComposerView.cancelReplyComment = {
            getViewModel().removeReplyTarget()
        }
    }

    override fun onStart() {
        super.onStart()

        // Observers are added here and removed in onStop, so each start registers exactly one set
        // of them.
        getViewModel().displayedItemsLive.observe(this) {
            adapter?.submitList(it)
            skeleton = false
            // Comments turned off or an expired post: no composer.
            binding.postCommentComposer.isVisible = it.orEmpty().none { item ->
                item.timeline?.comments?.commentsDisabled == true || item.timeline?.isPostExpired() == true
            }
            // The flag is cleared before refreshing the row, so the extra refresh happens once per
            // request.

            /* comes in with PostDetailsAdapter.updateListForPostId (left out: neither it nor PostDetailsViewModel.postUnderTest is in any file; nothing sets pendingScroll)
            if (pendingScroll) {
                pendingScroll = false
                getViewModel().postUnderTest()
                    ?.let { post -> adapter?.updateListForPostId(post.id) }
            }
            */
        }
        // The adapter shows a loading row while the loading state is non-null.

        /* comes in with PostDetailsAdapter.addOrDropLoadingViewModel (left out: no file has it; the view model's loadingState is the composer's user picture and name)
        getViewModel().loadingStateLive.observe(this) { loadingState ->
            adapter?.addOrDropLoadingViewModel(loadingState != null)
        }
        */
        getViewModel().toastEventsLive.observe(this) { event ->
            showErrorMessage(event)
        }

        /* comes in with PostCommentComposerFragment (left out: nothing sends to the view model's navigationEvents, so no PostCommentLink or PostComment arrives and no composer screen opens; neither class stands in a file)
        getViewModel().navigationEventsLive.observe(this) { event ->
            event.withContentIfNotHandled {
                when (it) {
                    is PostCommentLink -> FragmentNavigation.openUrl(requireActivity(), it.url)
                    is PostComment ->
                        FragmentNavigator.addFragment(
                            this,
                            PostCommentComposerFragment.create(it, false),
                            PostCommentComposerFragment.TAG_POST_COMMENT_COMPOSER
                        )
                }
            }
        }
        */

        /* comes in with PostDetailsAdapter.showError (left out: nothing sends to the view model's errorEvents, so no error row is asked for; the adapter has no showError)
        getViewModel().errorEventsLive.observe(this) { event ->
            event.withContentIfNotHandled { errorCode ->
                adapter?.showError(errorCode)
            }
        }
        */
        getViewModel().refreshEventsLive.observe(this) {
            // Every refresh event ends the swipe spinner.
            binding.swipeToRefreshTimeline.isRefreshing = false
        }
        getViewModel().state.observe(this) {
            when (it) {
                // Only LOADING shows the progress view. isProgressVisible reports this same view.
                true -> {
                    binding.postDetailsProgressView.isVisible = true
                }
                else -> binding.postDetailsProgressView.isVisible = false
            }
        }
        // Runs on every start. When several argument keys are present, each matching setter is
        // called in this order: post, then media slug, then id.
        arguments?.parcelable<PostModel>(TIMELINE_POST)?.also {
            hasPost = true
            getViewModel().setPost(it, arguments?.getString(TIMELINE_COMMENT_ID))
        }


        arguments?.getString(TIMELINE_POST_MEDIA_SLUG)?.also {
            hasPost = true
            getViewModel().setPostMediaSlug(it, arguments?.getString(TIMELINE_COMMENT_ID))
        }
        arguments?.getString(TIMELINE_POST_ID)?.also {
            hasPost = true
            getViewModel().setPostId(it)
        }
    }

    override fun onStop() {
        super.onStop()
        // Playback resources are released whenever the fragment stops.
        mediaPlaybackBehavior.release()
        getViewModel().displayedItemsLive.removeObservers(this)
        getViewModel().loadingStateLive.removeObservers(this)
        getViewModel().toastEventsLive.removeObservers(this)
        getViewModel().navigationEventsLive.removeObservers(this)
        getViewModel().errorEventsLive.removeObservers(this)
        getViewModel().refreshEventsLive.removeObservers(this)
        getViewModel().state.removeObservers(this)
    }

    override fun onHashtagClicked(id: String) {
        getViewModel().reactToComment(id, "like")
    }

    override fun onTagSelected(tag: String) {

    }

    override fun onTextClicked(commentId: String, text: String?) {
        getViewModel().reactToComment(commentId, text ?: return)
    }

    override fun onLinkClick(postId: String, reaction: String?) {
        getViewModel().reactToPost(reaction ?: return)
    }

    override fun onUrlClick(postId: String) {
        getViewModel().reactToPost("like")
    }

    override fun onPostSettingsChanged(
        isPinned: Boolean,
        hasTagsAndReleaseForms: Boolean,
        isRepost: Boolean,
        postId: String
    ) {
        // The flag defaults to false when the argument is absent.
        val isVideoStorePost = arguments?.getBoolean(IS_VIDEO_STORE_POST) ?: false
        val listOfMenuList = ArrayList<List<MenuItemType>>()
        val firstMenuList = ArrayList<MenuItemType>()
        // Builds the option groups. For a pinned, non-repost post with tags, this gives
        // [[UNPIN_POST, EDIT_POST, TAGS_AND_RELEASE_FORMS], [DELETE_POST]]. For a video store post
        // without tags, it gives [[EDIT_POST, DELETE_POST]], with no second group.
        if (!isVideoStorePost && !isRepost) {
            firstMenuList.add(if (isPinned) MenuItemType.UNPIN_POST else MenuItemType.PIN_POST)
        }
        firstMenuList.add(if (isRepost) MenuItemType.REPOST else MenuItemType.EDIT_POST)
        if (hasTagsAndReleaseForms)
            firstMenuList.add(MenuItemType.TAGS_AND_RELEASE_FORMS)
        if (isVideoStorePost && !hasTagsAndReleaseForms)
            firstMenuList.add(MenuItemType.DELETE_POST)

        listOfMenuList.add(firstMenuList)

        // Delete gets its own group unless it was already added to the first group above.
        if (!isVideoStorePost || hasTagsAndReleaseForms) {
            listOfMenuList.add(listOf(MenuItemType.DELETE_POST))
        }

        val menu = MoreOptionsMenu(postId, listOfMenuList)
        MoreOptionsDialogFragment().apply {
            arguments = Bundle().also { it.putParcelable("moreOptionsMenu.key", menu) }
        }.show(childFragmentManager, "timeline.post.actions.dialog.tag")
    }

    override fun onEvent(type: MenuItemType, id: String) {
        when (type) {
            MenuItemType.PIN_POST,
            MenuItemType.UNPIN_POST -> {
                val viewModel = getViewModel()
                // Toggles from the current pinned state rather than from which item was chosen.
                // Nothing happens while post is null.
                viewModel.post?.also { postModel ->
                    viewModel.pinPost(viewModel.postId, !postModel.pinned)
                    viewModel.timelineRepo.postPinned(viewModel.postId, !postModel.pinned)
                }
            }
            MenuItemType.REPOST, MenuItemType.EDIT_POST -> {

                val viewModel = getViewModel()
                viewModel.post?.also {
                    viewModel.navigateToCreatePost(it, arguments?.getBoolean(IS_VIDEO_STORE_POST) ?: false)
                }
            }
            MenuItemType.DELETE_POST -> {

                // The confirm dialog the piece named ConfirmDialogFragment is MessageDialogFragment, on the same keys.
                val message = getString(R.string.timeline_delete_post_text)
                val title = getString(R.string.timeline_delete_post_title)
                val dialog = MessageDialogFragment()
                dialog.arguments = Bundle().apply {
                    putString("mdf.titleArgument.key", title)
                    putString("mdf.messageArgument.key", message)
                    putInt("mdf.positiveButtonTextArgument.key", R.string.timeline_post_option_delete)
                    putInt("mdf.negativeButtonTextArgument.key", R.string.cancel_button)
                }
                // Deletion runs only when the user confirms the dialog (DialogCallback kind 8).
                dialog.listener = DialogCallback(null, 8, getViewModel())
                dialog.show(parentFragmentManager, "")
            }
            MenuItemType.TAGS_AND_RELEASE_FORMS -> {

                val viewModel = getViewModel()
                val list = viewModel.copyDisplayedItems().firstOrNull {
                    it.id == id
                }
                val tagsForms = list?.timeline?.tagsReleaseForms
                // Creator tags already use string ids, while release form ids are converted to
                // strings. When the item or its forms are missing, an empty list is passed.
                val tagsRealeaseFormsId = tagsForms?.map { tagReleaseForm ->
                    when (tagReleaseForm) {
                        is AddonsTagReleaseForm.AddonsCreatorTag -> tagReleaseForm.id
                        is AddonsTagReleaseForm.AddonsReleaseForm -> tagReleaseForm.id.toString()
                    }
                } ?: emptyList<String>()

                AppNavigator.openTagsAndReleaseForms(viewModel.tipRepo, ArrayList(tagsRealeaseFormsId), id, 5)
            }
            else -> AppLogger.instance.log("Menu Option ${type} not handled")
        }
    }

    override fun onCommentSettingsChanged(commentId: String) {
    }

    override fun onCommentEdit(comment: PostComment) {
        getViewModel().onPostCommentEditRequested(comment)
    }

    override fun onCommentDelete(comment: PostComment, isPostType: Boolean) {

        // The confirm dialog the piece named ConfirmDialogFragment is MessageDialogFragment, on the same keys.
        val message = getString(R.string.timeline_delete_comment_text)
        val title = getString(R.string.timeline_delete_comment_title)
        val dialog = MessageDialogFragment()
        dialog.arguments = Bundle().apply {
            putString("mdf.titleArgument.key", title)
            putString("mdf.messageArgument.key", message)
            putInt("mdf.positiveButtonTextArgument.key", R.string.timeline_post_option_delete)
            putInt("mdf.negativeButtonTextArgument.key", R.string.cancel_button)
        }
        // The comment is deleted only after confirmation (DialogCallback kind 7). isPostType is passed through unchanged.
        dialog.listener = DialogCallback(comment to isPostType, 7, getViewModel())
        dialog.show(parentFragmentManager, "")
    }

    override fun onRetry() {
        getViewModel().loadComments(null)
    }

    override fun isProgressVisible(): Boolean {
        return binding.postDetailsProgressView.isVisible
    }

    override fun onPostLike(post: PostModel) {
    }

    override fun onPostShare(post: PostModel) {
        // Nothing opens when the post has no video or the video has no URL.

        post.videoObject?.videoUrl?.also { url ->
            startActivity(
                MediaContentActivity.newIntent(
                    requireContext(),
                    url
                )
            )
        }
    }

    override fun onPostMediaClick(
        post: PostModel,
        mediaRealPosition: Int
    ) {

        FragmentNavigator.addFragment(
            this,
            TimelineGalleryFragment.newInstance(post, mediaRealPosition, false),
            "PostImageDetailsTag"
        )
    }

    override fun onPostComment(post: PostModel) {
        // A missing reactions object is replaced with PostReaction(0), so the sheet always
        // receives a value.

        val reactions = post.reactions ?: PostReaction(0)
        PostReactionsBottomSheet().apply {
            arguments = Bundle().also {
                it.putString(".reactionsObjectId.key", post.id)
                it.putParcelable(".reactions.key", reactions)
            }
        }
            .show(
                parentFragmentManager,
                "timeline.post.reactions.dialog.tag"
            )
    }

    override fun onPostRepost(post: PostModel) {
        // A post with no comments object counts as open for comments. Input is focused only when
        // comments are not disabled and the post has not expired.
        if (post.comments?.commentsDisabled != true && !post.isPostExpired()) {
            binding.postCommentComposer.focusInput()
        }
    }

    override fun onPostIdClicked(id: String) {
        val viewModel = getViewModel()
        val timeline = viewModel.displayedItems
        val items = viewModel.copyDisplayedItems()
        val itemIndex = items.indexOfFirst {
            it.id == id
        }
        // Stops here when no displayed row has this id, since indexOfFirst then returns -1.
        val item = items.getOrNull(itemIndex) ?: return
        val comment = item.postComment
        if (comment?.showReplies == true) {
            // Collapse the replies of this comment
            val collapsedReplies = items.map {
                if (it.id == id) {
                    it.copy(postComment = it.postComment?.copy(showReplies = false, showMoreToken = null, showPrevToken = null))
                } else it
            }
            val newItems = collapsedReplies
                .filterNot { it.postComment?.parentCommentId == id }
            val nextList = ArrayList<DisplayablePostDetails>()
            nextList.addAll(newItems)
            timeline.value = nextList
            return
        }
        // A placeholder row goes straight after the tapped comment while its replies load. The
        // snapshot taken above is left unchanged, so later index arithmetic still refers to it.
        val loadingList = ArrayList<DisplayablePostDetails>()
        loadingList.addAll(items)
        loadingList.addAll(
            itemIndex + 1,
            listOf(DisplayablePostDetails(".displayable.replies.loading.id"))
        )
        timeline.value = loadingList
        // Built from the snapshot without the placeholder, so publishing the loaded replies also
        // removes the loading row.
        val newList = ArrayList<DisplayablePostDetails>().apply {
            addAll(
                items.map {
                    var result = it
                    if (it.id == id) {
                        result = it.copy(
                            postComment = it.postComment?.copy(showReplies = true)
                        )
                    }
                    result
                }
            )
        }

        viewModel.subscribeWithValue(
            viewModel.commentsRepo.api.getComments(
                LoadCommentsBody(id, null, null, null)
            )
                .map(ObservableMappers.commentsMapper)
        ) { comments ->
            val modifiedList = newList.toMutableList()
            // Replies go right after their parent. For example, a parent at index 2 gets its first
            // reply at index 3. Any change made to the displayed list between the request and this
            // callback is replaced by this list.
            modifiedList.addAll(itemIndex + 1, TimelineMapper.repliesMapper(id, comments))
            viewModel.displayedItems.value = modifiedList
        }
    }

    override fun onProfileClick(profileId: String) {

        /* comes in with the report sheet (left out: nothing built calls onProfileClick here: its callers are the profile popup's choice (openProfile, below, which stays out) and CrawlClickListener's PostActionListener role, which no file creates; openReportSheet would be UserReportFragment as the comments sheet opens it, and ReportReasonType the built ReportType, which has no PROFILE)
        openReportSheet(ReportReasonType.PROFILE, profileId)
        */
    }

    override fun onMentionClicked(id: String) {
        val viewModel = getViewModel()
        val items = viewModel.copyDisplayedItems()
        val nextList = ArrayList<DisplayablePostDetails>()
        // The first shown reply carries the token for earlier replies. With no replies shown, or
        // no token, nothing is loaded.
        val list = items.firstOrNull {
            val postComment = it.postComment
            postComment?.parentCommentId == id
        }
        val showPrevToken = list?.postComment?.showPrevToken

        if (showPrevToken != null) {
            viewModel.subscribeWithValue(
                viewModel.commentsRepo.api.getComments(
                    LoadCommentsBody(id, null, showPrevToken, null)
                ).map(ObservableMappers.commentsMapper)
            ) { comments ->
                // Earlier replies go before the first reply shown so far
                val insertIndex = items.indexOfFirst { it.postComment?.parentCommentId == id }
                nextList.addAll(items)
                nextList.addAll(insertIndex, TimelineMapper.repliesMapper(id, comments))
                viewModel.displayedItems.value = nextList
            }
        }
    }

    override fun onLinkClicked(id: String) {
        val viewModel = getViewModel()
        val items = viewModel.copyDisplayedItems()
        val nextList = ArrayList<DisplayablePostDetails>()
        // The last shown reply carries the token for later replies. With no replies shown, or no
        // token, nothing is loaded.
        val list = items.lastOrNull {
            val postComment = it.postComment
            postComment?.parentCommentId == id
        }
        val showMoreToken = list?.postComment?.showMoreToken

        if (showMoreToken != null) {
            viewModel.subscribeWithValue(
                viewModel.commentsRepo.api.getComments(
                    LoadCommentsBody(id, showMoreToken, null, null)
                ).map(ObservableMappers.commentsMapper)
            ) { comments ->
                // Later replies go after the last reply shown so far
                val insertIndex = items.indexOfLast { it.postComment?.parentCommentId == id }
                nextList.addAll(items)
                nextList.addAll(insertIndex + 1, TimelineMapper.repliesMapper(id, comments))
                viewModel.displayedItems.value = nextList
            }
        }
    }

    override fun onCommentLikeChanged(comment: PostComment, isPostType: Boolean) {
        PostCommentOptionsDialog().apply {
            arguments = Bundle().apply {
                putParcelable(".timelinePostId.key", comment)
                putBoolean(".isTimelinePostReply.key", isPostType)
            }
        }
            // On this screen's own manager, so the options reach it (PostOptionsDialogCallback) as its parent.
            .show(childFragmentManager, "timeline.post.comment.actions.dialog.tag")
    }

    override fun onUserTagClick(view: View, userId: String) {

        /* comes in with the profile popup (left out: nothing calls onUserTagClick here: its one caller, PostLongClickListener, no file creates; openProfile is in no file)
        openProfile(this, view, null) { onProfileClick(it) }
        */
    }

    override fun onProfileClicked(view: View, userId: String) {

        /* comes in with the profile popup (left out: openProfile, the popup a long press on a comment's like button opens (CommentLongClickListener kinds 0 and 2), is in no file, and no file says what it shows: it is handed the comment's uid, not a profile's, and gives back the id the report sheet above takes)
        openProfile(this, view, userId) { onProfileClick(it) }
        */
    }

    override fun onHashtagClick(tag: String) {

        FragmentNavigator.share(this, getString(R.string.timeline_share_post_url), tag)
    }

    override fun onPostReport(postModel: PostModel) {
        PostSalesDialogFragment().apply {
            arguments = Bundle().also { it.putParcelable(".salesPost.key", postModel) }
        }.also {
            it.show(
                parentFragmentManager,
                "timeline.post.sales.dialog.tag"
            )
        }
    }

    override fun onMentionClick(optionId: String, postId: String) {

        val viewModel = getViewModel()
        val newItems = ArrayList<DisplayablePostDetails>()
        val displayableItems = viewModel.copyDisplayedItems()

        // The local list shows the user's own vote before the request is sent, so the poll updates
        // without waiting for the server.
        displayableItems.mapTo(newItems) {
            if (it.id == postId) {
                DisplayablePostDetails(
                    id = it.id,
                    timeline = it.timeline?.withOwnPollVote(optionId),
                    tagsReleaseFormsIsVisible = viewModel.sessionStore.releaseForms
                )
            } else {
                it
            }
        }
        viewModel.displayedItems.value = newItems

        viewModel.subscribeTo(
            viewModel.tipAction.votePoll(
                VotePostPollBody(postId, optionId)
            ).map(DispatchAdapter.VOTE_POLL)
        )
    }

    override fun onReactionClicked(reaction: PostReaction, postId: String) {

        PostReactionsBottomSheet().apply {
            arguments = Bundle().also {
                it.putString(".reactionsObjectId.key", postId)
                it.putParcelable(".reactions.key", reaction)
            }
        }
            .show(
                parentFragmentManager,
                "timeline.comment.reactions.dialog.tag"
            )
    }

    override fun onPollOptionsLoaded(postId: String, labelsIds: List<*>) {

        // The labels sheet (ViewPostLabelsFragment, named HashTagsBottomDialogFragment here before) for the post's labels.
        ViewPostLabelsFragment().apply {
            arguments = Bundle().also {
                it.putIntegerArrayList("LabelsIds.Key", ArrayList(labelsIds.map { id -> id as Int }))
                it.putString("PostId.key", postId)
                it.putBoolean("IsForCreatePost.Key", false)
                it.putBoolean("IsScheduledPost.Key", false)
            }
        }
            .show(
                parentFragmentManager,
                "LabelsBottomDialogFragment"
            )
    }

    override fun onPollOptionClick(option: PostPollOption, postId: String) {

        PollVotersDialogFragment().apply {
            arguments = Bundle().also {
                it.putParcelable(".postPollOption.key", option)
                it.putString(".postId.key", postId)
            }
        }
            .show(parentFragmentManager, ".poll.voters.dialog.tag")
    }

    override fun onCommentClicked(comment: PostComment) {
        // Only comments with an original image open the media viewer (the view model's navigator is its AppNavigator, tipRepo).
        comment.commentImage?.original?.also { media ->
            getViewModel().tipRepo.showMedia(listOf(media))
        }
    }

    override fun onCopyLink(url: String) {

        /* comes in with copyToClipboard (left out: nothing calls onCopyLink here: its one caller, CheckedChangeListener's mode 4, no file creates; no file has copyToClipboard as a top-level function)
        copyToClipboard(requireActivity(), url)
        */
    }

    override fun openTab(url: String) {
        FragmentNavigation.openUrl(requireActivity(), url)
    }

    override fun onCommentReplyClicked(comment: PostComment) {
        getViewModel().updateCommentReplyTarget(comment)
    }

    companion object {
        private const val TIMELINE_POST = ".timelinePost.key"
        private const val TIMELINE_POST_ID = ".timelinePost.id"
        private const val TIMELINE_POST_MEDIA_SLUG = ".timelinePostMediaSlug.key"
        private const val TIMELINE_COMMENT_ID = ".timelineCommentId.key"
        private const val IS_VIDEO_STORE_POST = ".isVideoStorePost.key"
    }
}
