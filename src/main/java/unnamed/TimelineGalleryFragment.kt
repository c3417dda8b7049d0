/*
 * Shows a post's photos in a pager, together with the comment, reaction and tip metrics of the
 * focused photo. The arguments choose one of two sources: a PostModel written by newInstance,
 * expanded into one TimelinePost per photo, or a TimelineSocialObject that starts as a single item
 * whose neighbouring pages are requested from the view model. onViewCreated writes the page list
 * to mutableObjectList and the current item to mutableFocusedObject. The observers send the list
 * to displayIndexInfo, which builds the pager and the index label, and the focused item to
 * renderSelectedImageData, which fills the metric views.
 */
package unnamed

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModelProvider
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel
import com.valvodor.loyalfanscreator.data.model.response.SocialControls
import com.valvodor.loyalfanscreator.data.model.response.SocialObject
import com.valvodor.loyalfanscreator.postlib.model.PostComments
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.postlib.model.PostReaction
import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineGalleryViewModel

class TimelineGalleryFragment :
    HiltBaseFragment5<TimelineGalleryViewModel>(),
    ScreenNameProvider {

    /**
     * Set in onCreateView and read by every listener and renderer below, so none of them may run
     * before the view exists.
     */
    private lateinit var binding: DialogPostImagesGalleryBinding
    /* comes in with ViewModelHelper (left out: no file holds it; nothing here reads it)
    private lateinit var viewModelHelper: ViewModelHelper
    */
    private var isDragEnabled = false
    /**
     * URLs the current pager adapter was built from. onCreateView resets it to null, so the first
     * list delivered to a new view always builds a fresh adapter.
     */
    private var pageUrls: List<String>? = null

    override fun getScreenName(): String {
        return "TimelineGalleryFragment"
    }

    /**
     * Scoped to this fragment's own ViewModelStore, so the gallery state lasts as long as this
     * fragment.
     */
    override fun createViewModel(): BaseLFViewModel? {
        return ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[TimelineGalleryViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DialogPostImagesGalleryBinding.inflate(inflater, container, false)
        pageUrls = null
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        /* comes in with TimelineInteractiveStateManager (left out: no file holds it)
        TimelineInteractiveStateManager.updateInteractiveState(this)
        */
    }

    override fun onStart() {
        super.onStart()
        /* comes in with TimelineInteractiveStateManager (left out: no file holds it)
        // binding is set in onCreateView, which runs before onStart, so it is ready here.
        TimelineInteractiveStateManager.updateVisibleState(this, binding.galleryContainer)
        */
    }

    /** Closes the gallery: it leaves the back stack it was added to. */
    private fun dismiss() {
        parentFragmentManager.popBackStack()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.objectList.observe(this) { displayableObject ->
            displayIndexInfo(displayableObject)
        }
        viewModel.focusedObject.observe(this, ::renderSelectedImageData)
    }

    /**
     * Removes the same two observers that observeViewModel registered with this fragment as owner.
     */
    override fun removeObservers() {
        super.removeObservers()
        viewModel.objectList.removeObservers(this)
        viewModel.focusedObject.removeObservers(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener {
            dismiss()
        }

        binding.galleryViewPager.addOnPageChangeListener(TimelineGalleryPageListener(this))
        // A missing arguments bundle or a missing key both give false, so metrics and reactions
        // show by default.
        val isScheduled = arguments?.getBoolean(EXTRA_IS_SCHEDULED) ?: false
        val visibility =
            if (isScheduled) android.view.View.GONE else android.view.View.VISIBLE
        binding.postMetricsLayout.visibility = visibility
        binding.postReactionsLayout.visibility = visibility
        val post: PostModel? =
            arguments?.getParcelableCompat(EXTRA_POST, PostModel::class.java)
        // When a post argument is present, the social-object arguments are never read.
        if (post != null) {
            // getInt gives 0 for a missing key, so the gallery then opens on the first photo.
            val clickedIndex = arguments?.getInt(EXTRA_CLICKED_IMAGE_INDEX) ?: 0
            val timelineObjectList: MutableList<TimelinePost> = ArrayList()
            (0 until (post.timelinePhotos?.photos?.size ?: 0)).forEach { index ->
                val photos = post.timelinePhotos?.photos ?: emptyList()
                val totalPhotos = post.timelinePhotos?.total ?: 0

                val photo = photos[index]

                // With more than one photo, each page carries that photo's own id, counts and
                // tips; with a total of 0 or 1, every page reuses the post's values. For example,
                // a total of 3 takes photo.id, while a total of 1 takes post.id.
                val postId = if (totalPhotos > 1) photo.id else post.id
                val reactions = if (totalPhotos > 1) photo.reactions else post.reactions
                val comments = if (totalPhotos > 1) photo.comments else post.comments
                val reacted = if (totalPhotos > 1) photo.reacted else post.reacted
                val tips = if (totalPhotos > 1) photo.totalTips else post.totalTips
                val postImageUrl = photo.images.original ?: ""
                // Missing reactions or comments become zero-count objects, so
                // renderSelectedImageData can read their totals directly; isSelected is true only
                // on the clicked page.
                timelineObjectList.add(
                    TimelinePost(
                        id = postId,
                        reactions = reactions ?: PostReaction(0),
                        comments = comments ?: PostComments(0),
                        reacted = reacted,
                        totalTips = tips,
                        shortLink = post.shortUrl,
                        imageUrl = postImageUrl,
                        isSelected = index == clickedIndex
                    )
                )
            }
            // totalImages takes the post's reported total rather than timelineObjectList.size.
            val values = DisplayableGalleryImages(
                selectedIndex = clickedIndex,
                totalImages = post.timelinePhotos?.total ?: 0,
                socialObject = timelineObjectList,
                selectedCommentId = null
            )
            viewModel.mutableObjectList.value = values
            // clickedIndex must be below the number of listed photos, or this list lookup throws.
            viewModel.mutableFocusedObject.value = timelineObjectList[clickedIndex]
            // Returning here keeps the post flow from also running the social-object flow below.
            return
        }
        val inboxObject: TimelineSocialObject? =
            (arguments?.getParcelableCompat(
                EXTRA_SOCIAL_OBJECT,
                TimelineSocialObject::class.java
            ))
        // Passed on as selectedCommentId; it is null when the key is absent.
        val cachedSourceId = arguments?.getString(EXTRA_CACHED_SOURCE_ID)
        if (inboxObject != null) {
            val socialObject: SocialObject = inboxObject.socialObject
            val controls: SocialControls = inboxObject.controls
            // fromSocialObject lives in the view model's companion, so with() brings it into scope
            // as an extension.
            val focusedData = with(TimelineGalleryViewModel) { socialObject.fromSocialObject() }
            // currentIndex counts from 1 and selectedIndex from 0, so a currentIndex of 3 becomes
            // 2. The list starts out holding only this item.
            viewModel.mutableObjectList.value = DisplayableGalleryImages(
                selectedIndex = controls.currentIndex - 1,
                totalImages = controls.total,
                socialObject = listOf(focusedData),
                selectedCommentId = cachedSourceId
            )
            viewModel.mutableFocusedObject.value = focusedData
            // Requests the pages on both sides of the current item from the same controls.
            viewModel.loadPreviousPage(controls)
            viewModel.loadNextPage(controls)
        }
    }

    private fun renderSelectedImageData(post: TimelinePost?) {
        // A null focus leaves all metric views as they were.
        if (post == null) {
            return
        }

        binding.postCommentsCount.text = post.comments.total.toString()
        // The label shows only for more than one comment, while the count is always written: 1
        // comment shows "1" with no label.
        binding.postCommentsLabel.visibility =
            if ((post.comments.total) > 1) android.view.View.VISIBLE else android.view.View.GONE

        binding.postReactionSummary.visibility =
            if (post.reactions.total > 0) android.view.View.VISIBLE else android.view.View.GONE
        // The summary row shows for any reaction, but the number stays blank for exactly one: a
        // total of 1 gives "" and a total of 4 gives "4".
        binding.postReactionsCount.text =
            if (post.reactions.total > 1) String.format("%d", post.reactions.total) else ""

        binding.commentsSummary.visibility =
            if ((post.comments.total) > 0) android.view.View.VISIBLE else android.view.View.GONE

        binding.salesSummary.visibility =
            if (post.totalTips > 0
            ) View.VISIBLE else View.GONE
        // Uses the default locale with two decimals after a literal dollar sign, so 12.5 shows as
        // "$12.50"; the text is set even while the row is hidden.
        binding.postSalesAmount.text =
            String.format("$%.2f", post.totalTips)

        // reacted is lower-cased before the lookup, and null or an unknown value gets the outline
        // icon.
        binding.postReaction.setImageResource(reactionIconFor(post.reacted?.lowercase()))

        val totalReactionCount = post.reactions.total

        // All three icons are reset first, so a post with fewer reactions than the one shown
        // before does not keep stale icons.
        binding.firstReactionSmall.visibility = View.GONE
        binding.secondReactionSmall.visibility = View.GONE
        binding.thirdReactionSmall.visibility = View.GONE
        // Icons appear by count: one reaction shows the first, two show two, three or more show
        // all three. Each icon shows one of the first three reaction types of the summary.
        if (totalReactionCount > 0) {
            binding.firstReactionSmall.visibility = View.VISIBLE
            // getOrNull makes a summary shorter than the total fall back to the outline icon
            // instead of throwing.
            binding.firstReactionSmall.setImageResource(
                reactionIconFor(
                    post.reactions.summary.getOrNull(0)?.type?.lowercase()
                )
            )
        }
        if (totalReactionCount > 1) {
            binding.secondReactionSmall.visibility = View.VISIBLE
            binding.secondReactionSmall.setImageResource(
                reactionIconFor(
                    post.reactions.summary.getOrNull(1)?.type?.lowercase()
                )
            )
        }
        if (totalReactionCount > 2) {
            binding.thirdReactionSmall.visibility = View.VISIBLE
            binding.thirdReactionSmall.setImageResource(
                reactionIconFor(
                    post.reactions.summary.getOrNull(2)?.type?.lowercase()
                )
            )
        }

    }

    @DrawableRes
    private fun reactionIconFor(reaction: String?): Int {
        // Matches exact lower-case names only, so every caller lower-cases first.
        return when (reaction) {
            "like" -> R.drawable.ic_timeline_post_like_small
            "love" -> R.drawable.ic_timeline_post_love_small
            "omg" -> R.drawable.ic_timeline_post_omg_small
            "sorry" -> R.drawable.ic_timeline_post_sorry_small
            "wow" -> R.drawable.ic_timeline_post_wow_small
            "no" -> R.drawable.ic_timeline_post_smiley_small
            else -> R.drawable.ic_like_outline_small
        }
    }

    private fun displayIndexInfo(objectList: DisplayableGalleryImages?) {
        objectList ?: return
        // One page a picture; the pages are built again only when the pictures change (a neighbour
        // loaded), not when a page is selected.
        val imageUrls = objectList.socialObject.map { it.imageUrl }
        // Lists are compared element by element, so a new list with the same URLs in the same
        // order keeps the current adapter and its pages.
        if (imageUrls != pageUrls) {
            pageUrls = imageUrls
            binding.galleryViewPager.adapter = ImageGalleryPagerAdapter(childFragmentManager, imageUrls, null)
        }
        when (val totalImages = objectList.totalImages) {
            // Totals of 0 and 1 set neither the index label nor the pager position, and leave
            // isDragEnabled unchanged.
            0, 1 -> {
                // A single image has no index info to display
                binding.postMetricsLayout.layoutTransition =
                    LayoutTransition()
            }

            else -> {
                isDragEnabled = true
                // selectedIndex is 0-based but shown 1-based: index 0 of 5 formats with 1 and 5.
                binding.photoPosition.text = getString(
                    R.string.post_gallery_index,
                    objectList.selectedIndex + 1,
                    totalImages
                )
                // Moves the pager to the selected page each time a list arrives, even when the
                // adapter was kept.
                binding.galleryViewPager.currentItem = objectList.selectedIndex
            }
        }

    }

    companion object {
        /** The gallery of [post]'s photos, opened on the one at [clickedImageIndex]; a scheduled post shows no metrics. */
        fun newInstance(post: PostModel, clickedImageIndex: Int, isScheduled: Boolean) = TimelineGalleryFragment().apply {
            // Writes only the post-flow keys plus the scheduled flag; the social-object keys must
            // come from another caller.
            arguments = Bundle().apply {
                putParcelable(EXTRA_POST, post)
                putInt(EXTRA_CLICKED_IMAGE_INDEX, clickedImageIndex)
                putBoolean(EXTRA_IS_SCHEDULED, isScheduled)
            }
        }

        // Common options keys
        const val EXTRA_SOCIAL_OBJECT = ".socialObjectPost.key"
        const val EXTRA_CACHED_SOURCE_ID = ".commentId.key"
        const val EXTRA_IS_SCHEDULED = ".timeline.is.scheduled.key"

        // Keys for Timeline Post flow
        const val EXTRA_POST = ".timeline.post.key"
        const val EXTRA_CLICKED_IMAGE_INDEX = ".timeline.selected.image.key"
    }

}
