package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.databinding.FragmentTimelineBinding
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.timeline.ui.viewmodel.NewTimelineViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The timeline of one post label, as the labels screen opens it (PostLabelsViewModel.openLabelDetails, with
 * "timelineLabelId.key", "labelName.key" and "labelPostCount.key"): a row with the label's name and post count,
 * then the label's posts from NewTimelineViewModel. Pulling the list refreshes it, reaching its end loads the
 * next page, and tapping a post opens it. Tapping the label's row opens its options (SelectedPostLabelOptionsDialog):
 * rename, clear of its posts and delete, each through its dialog.
 */
@AndroidEntryPoint
class PostTimelineFragment :
    HiltBaseFragment7<FragmentTimelineBinding, TimelineViewState>(FragmentTimelineBinding::inflate),
    ClearLabelDialogCallback {

    private val postsAdapter = LabelPostsAdapter({ requireViewModel().openPost(it) }, { openLabelOptions() })

    private var labelName = ""
    private var labelCount = 0

    override fun createViewModel(): NewTimelineViewModel =
        ViewModelProvider(this)[NewTimelineViewModel::class.java]

    fun requireViewModel(): NewTimelineViewModel = getViewModel() as NewTimelineViewModel

    override fun onBindingCreated(binding: FragmentTimelineBinding, savedInstanceState: Bundle?) {
        val layoutManager = LinearLayoutManager(requireContext())
        binding.timelineFeedList.layoutManager = layoutManager
        binding.timelineFeedList.adapter = postsAdapter
        binding.timelineFeedList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The next page is asked for once the last row shows.
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= postsAdapter.itemCount - 1) {
                    requireViewModel().loadMore()
                }
            }
        })
        binding.swipeToRefreshTimeline.setOnRefreshListener { requireViewModel().refresh() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The label's first page loads once the view model is made, as the list fragments' does.
        requireViewModel().loadMore()
    }

    override fun bindState(binding: FragmentTimelineBinding, state: TimelineViewState) {
        binding.swipeToRefreshTimeline.isRefreshing = false
        // The name and count come with the label's first page; until then the ones the labels screen passed.
        val name = state.postLabelName ?: arguments?.getString("labelName.key").orEmpty()
        val count = state.postLabelCount ?: arguments?.getInt("labelPostCount.key") ?: 0
        labelName = name
        labelCount = count
        postsAdapter.submit("$name ($count)", state.timelineList.orEmpty().filterIsInstance<DisplayableTimelinePost>())
    }

    private val labelId get() = arguments?.getInt("timelineLabelId.key") ?: -1

    private fun openLabelOptions() {
        SelectedPostLabelOptionsDialog().apply {
            arguments = Bundle().apply {
                putInt("postLabelCount.key", labelCount)
                putInt("selectedLabelId.key", labelId)
                putString("selectedLabelName.key", labelName)
            }
        }.show(childFragmentManager, OPTIONS_TAG)
    }

    /** Closes the options sheet and opens [dialog] for the label, under [tag]. */
    private fun openLabelDialog(dialog: BaseDialogFragment, tag: String, labelId: Int, labelName: String) {
        selectedPostLabelOptionsDismissRequested()
        dialog.arguments = Bundle().apply {
            putInt("labelId.key", labelId)
            putString("labelName.key", labelName)
        }
        dialog.show(childFragmentManager, tag)
    }

    fun renameLabelOptionSelected(labelId: Int, labelName: String) =
        openLabelDialog(RenameLabelDialogFragment(), RENAME_TAG, labelId, labelName)

    fun clearPostLabelOptionSelected(labelId: Int, labelName: String) =
        openLabelDialog(ClearLabelDialog(), CLEAR_TAG, labelId, labelName)

    fun deleteLabelOptionSelected(labelId: Int, labelName: String) =
        openLabelDialog(DeleteLabelDialog(), DELETE_TAG, labelId, labelName)

    fun selectedPostLabelOptionsDismissRequested() {
        (childFragmentManager.findFragmentByTag(OPTIONS_TAG) as SelectedPostLabelOptionsDialog?)?.dismiss()
    }

    fun deleteLabelDialogDismissRequested() {
        (childFragmentManager.findFragmentByTag(DELETE_TAG) as DeleteLabelDialog?)?.dismiss()
    }

    fun deletePostLabelOptionSelected(labelId: Int) {
        (childFragmentManager.findFragmentByTag(DELETE_TAG) as DeleteLabelDialog?)?.let {
            LabelActionClickListener(it, labelId, 1).onClick(it.view)
        }
    }

    override fun onClearLabel(labelId: Int) {
        (childFragmentManager.findFragmentByTag(CLEAR_TAG) as ClearLabelDialog?)?.let {
            LabelActionClickListener(it, labelId, 0).onClick(it.view)
        }
    }

    /** The label's header row (a tap opens its options), then one row per post (its title and text); a tap on a post opens it. */
    private class LabelPostsAdapter(
        private val open: (PostModel) -> Unit,
        private val options: () -> Unit,
    ) : RecyclerView.Adapter<LabelPostsAdapter.Holder>() {

        private var header = ""
        private var posts: List<DisplayableTimelinePost> = emptyList()

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val title: TextView = view.findViewById<TextView>(android.R.id.text1)!!
            val text: TextView = view.findViewById<TextView>(android.R.id.text2)!!
        }

        fun submit(header: String, posts: List<DisplayableTimelinePost>) {
            this.header = header
            this.posts = posts
            notifyDataSetChanged()
        }

        override fun getItemCount() = posts.size + 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            if (position == 0) {
                holder.title.text = header
                holder.text.text = ""
                holder.itemView.setOnClickListener { options() }
                return
            }
            val post = posts[position - 1].timeline
            holder.title.text = post.title
            holder.text.text = post.content
            holder.itemView.setOnClickListener { open(post) }
        }
    }

    private companion object {
        const val OPTIONS_TAG = "SelectedPostLabelOptionsDialog"
        const val RENAME_TAG = "RenameLabelDialogFragment"
        const val CLEAR_TAG = "ClearLabelDialog"
        const val DELETE_TAG = "DeleteLabelDialog"
    }
}
