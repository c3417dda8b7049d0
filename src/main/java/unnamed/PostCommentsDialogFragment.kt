/*
 * Shows a post's comments in a bottom sheet that opens fully expanded, with a composer for new
 * comments, replies and edits. On view creation it reads the post's id, counts, reactions and
 * share link from the arguments, posts a header and a single loading row, then asks the view model
 * for the first page. Every list later emitted on details goes to the adapter through the observer
 * set in onStart. Row callbacks either open child dialogs or rebuild the shown list around one
 * comment to expand, collapse or page its replies, posting the result to detailsData.
 */
package unnamed

import android.app.Activity
import android.content.ContextWrapper
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.model.body.timeline.LoadCommentsBody
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePostCommentsHeader
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePostDetails
import com.valvodor.loyalfanscreator.postlib.model.PostComment
import com.valvodor.loyalfanscreator.postlib.model.PostComments
import com.valvodor.loyalfanscreator.postlib.model.PostReaction
import com.valvodor.loyalfanscreator.ui.view.timeline.PostCommentComposerView
import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineCommentsViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions

/**
 * Acts as the adapter's row listener and as its own Hilt component holder, so the injection
 * members below and the list callbacks share one lifecycle.
 */
class PostCommentsDialogFragment: BottomSheetDialogFragment(),
    PostActionListener2, PostOptionsDialogCallback, GeneratedComponentHolder {

    /**
     * Context wrapper handed out by getContext; it is built once, on first need, from the host
     * context and this fragment, so lookups through it can reach the fragment's component.
     */
    private var componentManager: ContextWrapper? = null
    /**
     * Set from the fix flag when the wrapper is built; when true, getContext keeps returning the
     * wrapper even after the host context has gone.
     */
    private var contextAvailable = false
    /**
     * Read outside the lock in generatedComponent, so it must be volatile for the double-checked
     * creation to see a fully built manager.
     */
    @Volatile
    private var fragmentComponentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    /**
     * Both onAttach overloads can run for one attach, so this flag keeps the component lookup to a
     * single time.
     */
    private var injected = false
    /**
     * Assigned in onCreateView; onStart and onViewCreated read it, so neither may run before the
     * view exists.
     */
    private lateinit var binding: CommentItemBinding
    lateinit var viewModel: TimelineCommentsViewModel
    /**
     * Guards submitList in the details observer: reading commentsAdapter before onViewCreated
     * assigns it would throw, as it is lateinit.
     */
    private var adapterSet = false

    /** True while the list's next page is asked for (PagingScrollListener kind 3); the next shown list clears it, once the first page is in. */
    var loadingMore = false
    /**
     * Created in onViewCreated with this fragment as its listener and the post's expired flag, so
     * row clicks come back to the callbacks below.
     */
    private lateinit var commentsAdapter: PostDetailsAdapter

    /**
     * Returns null only while the fragment has no host context and the fix flag did not allow
     * otherwise; in every other case it returns the wrapper, building it first if needed.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextAvailable) {
            return null
        }
        ensureComponentManager()
        return componentManager
    }

    /**
     * Observers and composer callbacks are added here on each start and removed again in onStop,
     * so they never pile up across start and stop cycles.
     */
    override fun onStart() {
        super.onStart()
        viewModel.notificationCenter.addListener("notifications_post", viewModel.postNotificationListener)
        val args = arguments
        // A missing arguments bundle or key counts as not expired.
        val isExpired = args?.getBoolean("isExpired.key") ?: false
        viewModel.details.observe(this) { details ->
            if (adapterSet) {
                commentsAdapter.submitList(details)
            }
            // Still waiting on the first page (its loading row), the list's end asks for nothing.
            loadingMore = details.any { it.isCommentsLoading() }
            // Comments turned off (their row) or an expired post: no composer.
            binding.postCommentComposer.setVisible(details.none { it.isCommentsDisabled() } && !isExpired)
        }
        /* comes in with a setter of headerState (left out: its one setter, TimelineCommentsLambda kind 0, is created by no file;
           PostDetailsAdapter has no setHeaderState nor header row, and ActionFunction's cut header binding is the row it would show)
        viewModel.headerState.observe(this) {
            if (adapterSet) {
                commentsAdapter.setHeaderState(it)
            }
        }
        */
        viewModel.errors.observe(this) {
            // An edit's text (editComment) starts the composer's edit.
            if (it is String) (binding.postCommentComposer as PostCommentComposerView).startEditingComment(it)
        }
        // Reply and edit requests reach the composer through these streams, so the composer only
        // changes while the sheet is started.
        viewModel.messages.observe(this) {
            // A reply's comment (onCommentReplyClicked) starts the composer's reply.
            if (it is PostComment) (binding.postCommentComposer as PostCommentComposerView).startReplyToComment(it)
        }
        viewModel.header.observe(this) { comment ->
            /* comes in with the header's comment (left out: the header is the post's DisplayablePostCommentsHeader, with
               no comment; the composer's reply and edit start from the errors and messages above)
            (binding.postCommentComposer as PostCommentComposerView).replyComment =
                comment
            comment?.let {
                // The reply text is prefilled only while a comment is being edited, not for a
                // plain reply.
                if (viewModel.selectedComment != null) {
                    (binding.postCommentComposer as PostCommentComposerView).fillMessage(
                        it.comment ?: ""
                    )
                }
            }
            */
            // On expired posts the composer is hidden again on every header emission.
            if (isExpired) {
                (binding.postCommentComposer as PostCommentComposerView).visibility = View.GONE
            }
        }
        (binding.postCommentComposer as PostCommentComposerView).addNewComment = {
            viewModel.addComment(it, viewModel.currentObjectId)
        }
        (binding.postCommentComposer as PostCommentComposerView).cancelEditComment = {
            viewModel.selectedComment = null
        }
        (binding.postCommentComposer as PostCommentComposerView).cancelReplyComment = {
            viewModel.replyComment = null
        }
    }

    /**
     * Drops each observer onStart added; since they are tied to this fragment's lifecycle, which
     * outlives a stop, skipping this would register a second copy on the next start.
     */
    override fun onStop() {
        super.onStop()
        viewModel.notificationCenter.removeListener("notifications_post", viewModel.postNotificationListener)
        viewModel.headerState.removeObservers(this)
        viewModel.details.removeObservers(this)
        viewModel.errors.removeObservers(this)
        viewModel.messages.removeObservers(this)
        viewModel.header.removeObservers(this)
    }

    /**
     * Builds the wrapper only once; later calls keep the first one, so onAttach checks against it
     * when the fragment is attached again.
     */
    fun ensureComponentManager() {
        if (componentManager == null) {
            componentManager =
                FragmentComponentManager.createContextWrapper(
                    super.getContext(),
                    this
                )
            // Read when the wrapper is built, not on each getContext call.
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * The view model comes from this fragment's own store through the Hilt-aware factory defined
     * below, so it lives as long as the sheet does.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[TimelineCommentsViewModel::class]
        /* comes in with the account's updates (left out: no file has accountRepository.updates, subscribeToStream
           or onAccountUpdated, no built repository streams the account's changes, and no file says what the sheet does with one)
        viewModel.subscribeToStream(viewModel.accountRepository.updates()) {
            viewModel.onAccountUpdated(it)
        }
        */
        // setStyle only takes effect when called before onCreateDialog, which is why it sits in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding holds the comment list and the composer used throughout the class.
        binding = CommentItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The sheet never reports a progress indicator to its row listener.
     */
    override fun isProgressVisible(): Boolean = false

    /**
     * Marks the comment as the one under edit, which the composer's cancelEditComment clears, and
     * puts its text on errorEvents.
     */
    override fun onCommentEdit(comment: PostComment) {
        viewModel.selectedComment = comment
        viewModel.errorEvents.value = comment.comment
    }

    /**
     * Asks for confirmation before anything is removed; the pair carries the comment and whether
     * it is a post reply.
     */
    override fun onCommentDelete(comment: PostComment, isPostReply: Boolean) {
        val message = getString(R.string.timeline_delete_comment_text)
        val title = getString(R.string.timeline_delete_comment_title)

        val deleteDialog = MessageDialogFragment()
        val args = bundleOf(
            "mdf.titleArgument.key" to title,
            "mdf.messageArgument.key" to message
        )
        // The button labels go in as string resource ids, not text, unlike the title and message
        // above.
        args.putInt("mdf.positiveButtonTextArgument.key", R.string.timeline_post_option_delete)
        args.putInt("mdf.negativeButtonTextArgument.key", R.string.cancel_button)
        deleteDialog.arguments = args
        // Confirmed, the comment is deleted (DialogCallback kind 5).
        deleteDialog.listener = DialogCallback(comment to isPostReply, 5, viewModel)
        // An empty tag is used, so the dialog cannot be found again by tag.
        deleteDialog.show(childFragmentManager, "")
    }

    override fun onCommentSettingsChanged(commentId: String) {
        // The report dialog the piece named ReportDialogFragment is UserReportFragment, on the same keys.
        val reportType = ReportType.COMMENT
        val reportDialog = UserReportFragment()
        val args = Bundle()
        args.putString("reportId.key", commentId)
        // The type travels as its ordinal, so the reader has to use the same ReportType order to
        // turn it back into a type.
        args.putInt("reportType.key", reportType.ordinal)
        args.putString("reportMessageId.key", null)
        reportDialog.arguments = args
        reportDialog.show(childFragmentManager, "report.dialog.tab")
    }

    /**
     * Stores the comment as the reply target, which cancelReplyComment clears, and hands it to
     * messageEvents so the composer starts a reply.
     */
    override fun onCommentReplyClicked(comment: PostComment?) {
        viewModel.replyComment = comment
        viewModel.messageEvents.value = comment
    }

    override fun onCommentClicked(comment: PostComment) {
        // The gallery the piece opened through Intents.openGallery is the navigator's media viewer (AppNavigator.showMedia).
        val commentImage = comment.commentImage
        // Opens the viewer only when the comment has an image and that image has an original URL;
        // otherwise the tap does nothing.
        if (commentImage != null) {
            val original = commentImage.original
            if (original != null) {
                // The viewer always gets a list of exactly one URL.
                val urls: List<String> = listOf(original)
                viewModel.userState.showMedia(urls)
            }
        }
    }

    /**
     * Opens the comment's options sheet; the comment, which may be null, goes in as a parcelable.
     */
    override fun onCommentLikeChanged(comment: PostComment?, isPostReply: Boolean) {
        val optionsDialog = PostCommentOptionsDialog()
        val args = Bundle()
        args.putParcelable(".timelinePostId.key", comment)
        args.putBoolean(".isTimelinePostReply.key", isPostReply)
        optionsDialog.arguments = args
        optionsDialog.show(
            childFragmentManager,
            "timeline.post.comment.actions.dialog.tag"
        )
    }

    /**
     * Toggles the replies under one comment in the shown list and posts the new list; nothing
     * happens when no row has this id.
     */
    override fun onPostIdClicked(postCommentId: String) {
        val details = viewModel.detailsData
        val current = viewModel.getDetails()
        val commentsData = mutableListOf<DisplayablePostDetails>()
        val currentModel = current.firstOrNull {
            it.id ==
                    postCommentId
        }
        // first toggle replies
        currentModel?.let { thisPostDetails ->
            val allElements =
                current
                    .mapIndexedNotNull { index, displayablePostDetails ->
                        if (displayablePostDetails.id == postCommentId) {
                            index
                        } else {
                            null
                        }
                    }
            // The id was found above, so this is its first row index and never -1 in practice.
            val currentModelIndex = allElements.firstOrNull() ?: -1
            val expanded = thisPostDetails.postComment?.showReplies ?: false
            // showReplies on the row decides the direction; a row without a postComment counts as
            // collapsed.
            if (expanded) {
                // reply have been expanded and we need collapse, we else expand
                val newList = current.toMutableList()
                newList.forEachIndexed { index, model ->
                    val firstElement =
                        if (model.id ==
                            postCommentId
                        ) {
                            val newModel =
                                model
                                    .postComment
                                    ?.copy(
                                        showReplies = false,
                                        showMoreToken = null,
                                        showPrevToken = null
                                    )
                            model.copy(
                                postComment = newModel
                            )
                        } else {
                            model
                        }
                    newList.set(index, firstElement)
                }
                val cleanItems =
                    newList
                        .filter { model ->
                            val parent = model.postComment?.parentCommentId
                            parent != postCommentId
                        }
                commentsData.addAll(cleanItems)
                details.postValue(commentsData)
            } else {
                // Expand: a replies loading row is shown at once right after the comment, e.g.
                // [c1, c2] becomes [c1, loading, c2].
                val newData = current.toMutableList()
                newData.add(
                    (currentModelIndex + 1),
                    DisplayablePostDetails(
                        ".displayable.replies.loading.id"
                    )
                )
                details.postValue(newData)
                // Built from the list without the loading row, so the posted result below replaces
                // that row.
                val newList = current.toMutableList()
                newList.forEachIndexed { index, model ->
                    val firstElement =
                        if (model.id ==
                            postCommentId
                        ) {
                            val newModel =
                                model
                                    .postComment
                                    ?.copy(showReplies = true)
                            model.copy(
                                postComment = newModel
                            )
                        } else {
                            model
                        }
                    newList.set(index, firstElement)
                }
                commentsData.addAll(newList)
                // On success, replies [r1, r2] for c1 give [c1, r1, r2, c2], with c1 marked as
                // showing replies.
                viewModel.subscribeWithSuccess(
                    viewModel
                        .replies(
                            LoadCommentsBody(
                                postCommentId,
                                null,
                                null,
                                null
                            )
                        ),
                    {
                        // replies go right after the expanded comment
                        commentsData.addAll(
                            currentModelIndex + 1,
                            @Suppress("UNCHECKED_CAST") (it as List<DisplayablePostDetails>)
                        )
                        viewModel.detailsData.postValue(commentsData)
                    }
                )
            }
        }
    }

    override fun onProfileClicked(
        view: View?,
        mySpectacularId: String
    ) {
        /* comes in with the profile popup (left out: ProfileNavigator.openProfile, the popup a long press on a comment's like button opens (CommentLongClickListener kinds 0 and 2), is in no file, and no file says what it shows: it is handed the comment's uid, not a profile's, and gives back an Intent that no file builds)
        ProfileNavigator.openProfile(this, view, mySpectacularId) { intent ->
            startActivity(intent)
        }
        */
    }

    /**
     * Opens the reaction list for the comment, passing the comment id and the chosen reaction.
     */
    override fun onReactionClicked(reaction: PostReaction, commentId: String) {
        val reactionsSheet = PostReactionsBottomSheet()
        val args = Bundle()
        args.putString(".reactionsObjectId.key", commentId)
        args.putParcelable(".reactions.key", reaction)
        reactionsSheet.arguments = args
        reactionsSheet.show(childFragmentManager, "timeline.comment.reactions.dialog.tag")
    }

    /**
     * Loads earlier replies of the parent comment with this id, using the showPrevToken of the
     * first shown reply under it; without such a reply or token it does nothing.
     */
    override fun onMentionClicked(spectacularId: String) {
        val arrayList = viewModel.getDetails()
        val commentsData = mutableListOf<DisplayablePostDetails>()
        val thisPostDetails =
            arrayList.firstOrNull { details ->
                details.postComment?.parentCommentId ==
                        spectacularId
            }
        thisPostDetails?.let { current ->
            val currentToken = current.postComment?.showPrevToken
            currentToken?.let {
                viewModel.subscribeWithSuccess(
                    viewModel
                        .replies(
                            LoadCommentsBody(
                                spectacularId,
                                null,
                                currentToken,
                                null
                            )
                        ),
                    {
                        // earlier replies go right before the first reply shown under this parent
                        val firstReplyIndex = arrayList.indexOf(current)
                        // For example, results [a, b] and rows [x, y, z], with y the first
                        // reply, give [x, a, b, y, z].
                        commentsData.addAll(arrayList)
                        @Suppress("UNCHECKED_CAST") commentsData.addAll(firstReplyIndex, it as List<DisplayablePostDetails>)
                        viewModel.detailsData.postValue(commentsData)
                    }
                )
            }
        }
    }

    override fun onHashtagClicked(spectacularId: String) {
        // Always reacts with "like", one of the keys getReactionIconRes maps.
        viewModel.reactToComment(spectacularId, "like")
    }

    override fun onTextClicked(
        spectacularId: String,
        reaction: String
    ) {
        // The reaction string is passed through unchanged, e.g. "love".
        viewModel.reactToComment(spectacularId, reaction)
    }

    /**
     * Loads the next page of replies for the parent with this id, using the showMoreToken of the
     * last shown reply under it; with no such reply or token nothing is requested.
     */
    override fun onLinkClicked(id: String) {
        val arrayList = viewModel.getDetails()
        val commentsData = mutableListOf<DisplayablePostDetails>()
        val thisPostDetails =
            arrayList.findLast { details ->
                details.postComment?.parentCommentId == id
            }
        thisPostDetails?.let { current ->
            val currentToken = current.postComment?.showMoreToken
            currentToken?.let {
                viewModel.subscribeWithSuccess(
                    viewModel
                        .replies(
                            LoadCommentsBody(
                                id,
                                currentToken,
                                null,
                                null
                            )
                        ),
                    {
                        // the next page goes right after the last reply shown under this parent
                        val lastReplyIndex = arrayList.lastIndexOf(current)
                        commentsData.addAll(arrayList)
                        @Suppress("UNCHECKED_CAST") commentsData.addAll(lastReplyIndex + 1, it as List<DisplayablePostDetails>)
                        viewModel.detailsData.postValue(commentsData)
                    }
                )
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        val commentList =
            binding.commentsList as RecyclerView

        commentList.layoutManager = LinearLayoutManager(requireContext())
        // The paging listener works from the same layout manager just set, so the order of these
        // two steps matters.
        commentList.addOnScrollListener(
            PagingScrollListener(
                this,
                commentList.layoutManager!!
            )
        )
        val args = arguments
        val isExpired = args?.getBoolean("isExpired.key") ?: false
        // The adapter is told whether the post is expired, the same flag that hides the composer
        // in onStart.
        commentsAdapter =
            PostDetailsAdapter(
                requireContext(),
                null,
                this,
                null,
                null,
                true,
                isExpired
            )
        commentList.setAdapter(commentsAdapter)
        adapterSet = true

        // Missing arguments fall back to an empty id, zero comment and reaction counts and an
        // empty share link.
        val objectId = args?.getString(".objectId.key", "") ?: ""
        val comments =
            args?.getParcelableCompat<PostComments>(
                ".comments.key",
                PostComments::class.java
            )
                ?: PostComments(0)
        val reactions =
            args?.getParcelableCompat<PostReaction>(
                ".reactions.key",
                PostReaction::class.java
            )
                ?: PostReaction(0)
        val reactedWith = args?.getString(".reaction.key")
        val shareUrl = args?.getString(".shareUrl.key", "") ?: ""

        // The first page request below and addNewComment in onStart both use this id.
        viewModel.currentObjectId = objectId

        val header =
            DisplayablePostCommentsHeader(
                reactedWith,
                reactions,
                comments,
                shareUrl
            )
        viewModel.headerData.postValue(header)

        // Shows a loading row first, so the details observer keeps loadingMore on until the first
        // page arrives.
        viewModel.detailsData.postValue(
            listOf(
                DisplayablePostDetails(
                    ".displayable.comments.loading.id"
                )
            )
        )

        // The first page replaces the whole list, loading row included.
        viewModel.subscribeWithResult(
            viewModel
                .replies(
                    LoadCommentsBody(
                        viewModel.currentObjectId,
                        null,
                        null,
                        null
                    )
                ),
            {
                @Suppress("UNCHECKED_CAST")
                viewModel.detailsData.postValue(
                    it as List<DisplayablePostDetails>
                )
            },
            {
                // A failed first page ends the loading row and says so briefly.
                viewModel.detailsData.postValue(emptyList())
                // context is read through the override, so the toast is skipped when getContext
                // yields null.
                context?.let { Toast.makeText(it, R.string.txn_failure_tryagain, Toast.LENGTH_SHORT).show() }
            }
        )
    }

    /**
     * Older overload; on AndroidX, onAttach(Context) calls this one when there is a host activity,
     * so injection usually happens here first and the flag stops the second run.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // A fragment already wrapped for one activity must not be attached to another, since its
        // wrapper and component belong to the first one.
        Preconditions.checkState(
            componentManager == null ||
                    FragmentComponentManager.findActivity(componentManager) ==
                    activity,
            "onAttach called multiple times with different Context! Hilt Fragments " +
                    "should not be retained."
        )
        ensureComponentManager()
        if (!injected) {
            injected = true
            generatedComponent() as FragmentInjector
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        if (!injected) {
            injected = true
            generatedComponent() as FragmentInjector
        }
    }

    /**
     * Creates the component manager at most once, even if several threads ask at the same time,
     * then returns its component.
     */
    override fun generatedComponent(): Any {
        if (fragmentComponentManager == null) {
            synchronized(componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = FragmentComponentManager(this)
                }
            }
        }
        return fragmentComponentManager!!.generatedComponent()
    }

    /**
     * Lets the view model obtained in onCreate come from the Hilt fragment factory, with the
     * default factory as fallback.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )

    /**
     * Views inflated for this fragment get a context wrapped with the fragment, so Hilt can reach
     * the fragment's component from them.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        val cloneInContext =
            inflater
                .cloneInContext(
                    FragmentComponentManager.createContextWrapper(
                        inflater,
                        this
                    )
                )
        return cloneInContext
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val bottomSheetDialog = dialog as BottomSheetDialog
        // Opens the sheet fully expanded each time it is shown, instead of at its peek height.
        bottomSheetDialog.setOnShowListener {
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    companion object {
        @JvmStatic
        fun getReactionIconRes(reaction: String?): Int {
            return when (reaction) {
                "no" -> R.drawable.ic_timeline_post_smiley_small
                "like" -> R.drawable.ic_timeline_post_like_small
                "omg" -> R.drawable.ic_timeline_post_omg_small
                "love" -> R.drawable.ic_timeline_post_love_small
                "wow" -> R.drawable.ic_timeline_post_wow_small
                "sorry" -> R.drawable.ic_timeline_post_sorry_small
                else -> R.drawable.ic_like_outline_small
            }
        }
    }
}
