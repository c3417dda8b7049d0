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
 * next page, and tapping a post opens it.
 */
@AndroidEntryPoint
class PostTimelineFragment :
    HiltBaseFragment7<FragmentTimelineBinding, TimelineViewState>(FragmentTimelineBinding::inflate) {

    private val postsAdapter = LabelPostsAdapter { requireViewModel().openPost(it) }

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

    override fun bindState(binding: FragmentTimelineBinding, state: TimelineViewState) {
        binding.swipeToRefreshTimeline.isRefreshing = false
        // The name and count come with the label's first page; until then the ones the labels screen passed.
        val name = state.postLabelName ?: arguments?.getString("labelName.key").orEmpty()
        val count = state.postLabelCount ?: arguments?.getInt("labelPostCount.key") ?: 0
        postsAdapter.submit("$name ($count)", state.timelineList.orEmpty().filterIsInstance<DisplayableTimelinePost>())
    }

    /** The label's header row, then one row per post (its title and text); a tap on a post opens it. */
    private class LabelPostsAdapter(private val open: (PostModel) -> Unit) : RecyclerView.Adapter<LabelPostsAdapter.Holder>() {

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
                holder.itemView.setOnClickListener(null)
                return
            }
            val post = posts[position - 1].timeline
            holder.title.text = post.title
            holder.text.text = post.content
            holder.itemView.setOnClickListener { open(post) }
        }
    }
}
