/*
 * Shows the generated covers in a RecyclerView through ListAdapter, so a newly submitted list is
 * diffed by CoverDiff and only the changed cells are rebound. Each cell is padded on every side by
 * half of spacingDp, converted from dp to pixels. Binding loads the cover with Glide, shows the
 * overlay when the cell is selected, and wires a tap that passes the bound model to the listener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valvodor.loyalfanscreator.R

/**
 * The generated covers of a story's video, one cell each; the chosen one is overlaid. A tap hands
 * the cell to [listener]. [spacingDp] is the gap kept around each cell.
 */
class CoverSelectionListAdapter(
    private val inflater: LayoutInflater,
    private val listener: OnEventListener<GeneratedCoverModel>,
    private val spacingDp: Int,
) : ListAdapter<GeneratedCoverModel, CoverSelectionListAdapter.CoverHolder>(CoverDiff) {

    class CoverHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes creation throw at once if the inflated layout has no view with this id.
         */
        val image: ImageView = view.findViewById(R.id.coverImage)!!
        val selectedOverlay: View = view.findViewById(R.id.selectedOverlay)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoverHolder {
        val view = inflater.inflate(R.layout.list_item_story_cover, parent, false)
        // Neighbouring cells each add half, so together they give the full gap; e.g. spacingDp 8
        // at density 2.0 gives 8 * 2 / 2 = 8 px per side and 16 px (8 dp) between two cells; toInt
        // truncates.
        val spacing = (spacingDp * parent.resources.displayMetrics.density / 2).toInt()
        view.setPadding(spacing, spacing, spacing, spacing)
        return CoverHolder(view)
    }

    override fun onBindViewHolder(holder: CoverHolder, position: Int) {
        val cell = getItem(position)
        Glide.with(holder.image).load(cell.coverUrl).into(holder.image)
        holder.selectedOverlay.visibility = if (cell.selected) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener { listener.onEvent(cell) }
    }

    private object CoverDiff : DiffUtil.ItemCallback<GeneratedCoverModel>() {
        /**
         * Identity is the cover URL, so two covers with the same URL count as the same item.
         */
        override fun areItemsTheSame(oldItem: GeneratedCoverModel, newItem: GeneratedCoverModel) =
            oldItem.coverUrl == newItem.coverUrl

        /**
         * Compares with equals, so a cell is rebound only when equals finds a difference.
         */
        override fun areContentsTheSame(oldItem: GeneratedCoverModel, newItem: GeneratedCoverModel) =
            oldItem == newItem
    }
}
